/*
 * Shows, in a vertical list, every transport case of the logged-in worker's company that is
 * neither deleted nor archived. onCreateView inflates the layout, and initRecyclerView queries
 * Realm through getDataset once, so the list is a snapshot taken when the view is created.
 */
package com.weldevel.workfields.sections.transport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.TransportCaseAdapter;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class TransportFragment extends Fragment {
    public static final String TAG = "TransportFragment";


    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected String searchQuery;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public TransportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TransportFragment.
     */
    public static TransportFragment newInstance(String param1, String param2) {
        TransportFragment fragment = new TransportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two string arguments only when arguments were set; otherwise both fields stay
     * null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_material_selected, container, false);
        initRecyclerView(v);
        return v;
    }

    /**
     * Builds the list with a linear layout manager on the application context and an adapter that
     * gets null instead of an action listener.
     */
    protected void initRecyclerView(View rootView) {
        LogHelper.d(TAG, "initRecyclerView fired ...");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new TransportCaseAdapter(getDataset(), null);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Filters TransportCase records by the session worker's company UUID and by both flags being
     * false, and sorts them by name. Each result is then copied into a new ArrayList, so the
     * adapter receives a plain List rather than the live RealmResults.
     */
    public List<TransportCase> getDataset(){
        Worker w = SessionManager.getInstance().getLoggedWorker();

        RealmResults results = WeldevelApp
                .getRealm()
                .where(TransportCase.class)
                .equalTo("company.uuid", w.realmGet$company().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .findAll()
                .sort("name");

        List<TransportCase> transportCases = new ArrayList<TransportCase>();
        // The untyped RealmResults yields Object, hence the cast on each element.
        for(Object obj: results){
            transportCases.add((TransportCase)obj);
        }
        return transportCases;
    }

}
