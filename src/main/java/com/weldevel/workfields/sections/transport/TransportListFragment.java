/*
 * Lists the logged-in worker's transport cases from TransportCaseRepository, or shows a
 * placeholder card when there are none. Views are found in onCreateView, but data is loaded in
 * onStart, so each time the fragment starts again the adapter is rebuilt from a fresh list. Row
 * actions go to a GenericEntityActionListener that is set through the setter or, failing that,
 * taken from the host activity.
 */
package com.weldevel.workfields.sections.transport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.adapter.TransportCaseAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.TransportCaseRepository;

import java.util.List;

public class TransportListFragment extends Fragment {

    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;

    protected CardView cardView;

    /**
     * Receiver for row actions handed to the adapter; it may stay null.
     */
    private GenericEntityActionListener entityActionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_generic_descriptive_list, container, false);

        cardView = (CardView) v.findViewById(R.id.card_view);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        initOrReloadView();
    }

    /**
     * With an empty list the recycler view is hidden and the card is shown; otherwise the reverse,
     * with a new adapter each time.
     */
    public void initOrReloadView() {
        Worker w = SessionManager.getInstance().getLoggedWorker();
        TransportCaseRepository repo = new TransportCaseRepository(w);
        List<TransportCase> listData = repo.getList();

        if(listData.size() == 0){
            recyclerView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
        }else{
            // A listener set through setEntityActionListener is kept. Only when none is set is the
            // host activity tried, and a failed cast is swallowed, so the adapter then gets null.
            if(entityActionListener == null) {
                try {
                    entityActionListener = ((GenericEntityActionListener) getActivity());
                } catch(Exception e) {
                    // activity does not implement the listener
                }
            }


            cardView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            mAdapter = new TransportCaseAdapter(listData, entityActionListener);
            recyclerView.setAdapter(mAdapter);

        }
    }

    public GenericEntityActionListener getEntityActionListener() {
        return entityActionListener;
    }

    /**
     * Takes effect at the next initOrReloadView, because the current adapter keeps the listener it
     * was built with.
     */
    public void setEntityActionListener(GenericEntityActionListener entityActionListener) {
        this.entityActionListener = entityActionListener;
    }
}
