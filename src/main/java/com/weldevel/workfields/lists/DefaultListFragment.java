package com.weldevel.workfields.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.adapter.WeldevelListableEntityAdapter;
import com.weldevel.workfields.classes.WeldevelEntityActionListener;
import com.weldevel.workfields.classes.WeldevelEntitySelectionListener;
import com.weldevel.workfields.classes.listbuilder.EntityListBuilder;
import com.weldevel.workfields.event.EntityListRequiresUpdateEvent;
import com.weldevel.workfields.manager.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DefaultListFragment extends Fragment {

    /*
     * This Fragment is intended to display an ordinary list of entities. Where the ListAdapter
     * is more or less "customized" to particular purposes. For a certain Adapter, an according
     * Builder class is implemented, via setter pattern, resulting in an entityListBuilder.
     */
    private static final String TAG = "BaseListFragment";

    protected WeldevelListableEntityAdapter mAdapter;

    protected RecyclerView.LayoutManager layoutManager;

    protected RecyclerView recyclerView;

    protected EntityListBuilder entityListBuilder;

    private WeldevelEntitySelectionListener weldevelEntitySelectionListener;

    private WeldevelEntityActionListener weldevelEntityActionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list_main, container, false);

        initRecyclerView(view);
        return view;

    }

    /**
     * Here we register this fragment as an EventBus subscriber. That means, this class can
     * get notified if something relevant is send VIA the EventBus. To handle the broadcasted events
     * you simply have to implement a method with @Subscribe Annotation.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregister to de-register this fragment from the EventBus. That is done to remove
     * memory-leaks that may result from handling events, even if the respective component has
     * been gc'ed.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void initRecyclerView(View view) {

        LogHelper.d(TAG, "initRecyclerView fired ...");
        if (entityListBuilder==null) {
            return;
        }
        // setting up the RecyclerView
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new WeldevelListableEntityAdapter(this.entityListBuilder.getList(), this.getWeldevelEntityActionListener(),
        this.getWeldevelEntitySelectionListener());
        Worker worker = SessionManager.getInstance().getActiveWorker();
        mAdapter.setRoleInfo(worker);
        recyclerView.setAdapter(mAdapter);

    }

    @Subscribe
    public void onMessageEvent(EntityListRequiresUpdateEvent event){
        // here we can look at the event message string
        String searchString = event.getSearchString();
        entityListBuilder.setSearchQuery(searchString);
        initRecyclerView(getView());
    }

    protected List<WeldevelListableEntity> getDataset() {
        return new ArrayList<WeldevelListableEntity>();
    }

    protected void init() {
        // do initiation, that is special for the type of entity list
    }

    public EntityListBuilder getEntityListBuilder() {
        return this.entityListBuilder;
    }

    public void setEntityListBuilder(EntityListBuilder entityListBuilder) {
        this.entityListBuilder = entityListBuilder;
    }

    public WeldevelEntityActionListener getWeldevelEntityActionListener() {
        return weldevelEntityActionListener;
    }

    public void setWeldevelEntityActionListener(WeldevelEntityActionListener weldevelEntityActionListener) {
        this.weldevelEntityActionListener = weldevelEntityActionListener;
    }

    public WeldevelEntitySelectionListener getWeldevelEntitySelectionListener() {
        return weldevelEntitySelectionListener;
    }

    public void setWeldevelEntitySelectionListener(WeldevelEntitySelectionListener weldevelEntitySelectionListener) {
        LogHelper.d(TAG, "setWeldevelEntitySelectionListener ... weldevelEntitySelectionListener=" +
                weldevelEntitySelectionListener);
        this.weldevelEntitySelectionListener = weldevelEntitySelectionListener;
    }

}
