/*
 * Shows the fuel-filling list in a RecyclerView, with rows supplied by the presenter. The fragment
 * does not load data itself: it calls the presenter's initList, and the presenter calls back
 * setListData, which builds an adapter over the presenter's list. This round trip happens in
 * onCreateView and again on every onStart, so a presenter must be set first.
 */
package com.weldevel.workfields.sections.fuelfilling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.workfields.R;
import com.weldevel.workfields.adapter.FuelFillingAdapter;

public class FuelFillingListFragment extends PresenterAwareFragment implements FuelFillingContract.ListView {

    public static String TAG = FuelFillingListFragment.class.getSimpleName();


    protected String searchQuery;

    protected RecyclerView recyclerView;
    protected View view;

    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fuel_filling_list, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        // Fixed size lets the RecyclerView skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // The first fill happens here, because setListData needs recyclerView, which is only
        // assigned in this method.
        getPresenter().initList();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().initList();
    }

    @Override
    public void setListData() {
        // A fresh adapter is built on each call, so each call shows the repository's current list.
        mAdapter = new FuelFillingAdapter(getPresenter().getList());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void reloadList() {
    }

    protected void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Adapter class
        mAdapter = new FuelFillingAdapter(getPresenter().getList());
        recyclerView.setAdapter(mAdapter);
    }

}
