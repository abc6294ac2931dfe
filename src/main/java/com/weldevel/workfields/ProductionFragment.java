/*
 * Lists the product materials for the ongoing workdone in a RecyclerView and opens
 * ProductionEditActivity for the one tapped. onCreateView builds the list through
 * initRecyclerView. onStart rebuilds it and then subscribes to EventBus. An
 * EntityListRequiresUpdateEvent stores its search string in searchQuery and rebuilds the list
 * again. Each rebuild goes through getDataset, which takes the overridable getBaseDataset list and
 * copies amount and per-hectare ratio onto it from the ongoing workdone's material usages, matched
 * by material uuid.
 */
package com.weldevel.workfields;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.adapter.MaterialAdapter;
import com.weldevel.workfields.classes.MaterialSelectionListener;
import com.weldevel.workfields.dialog.ProductionDialog;
import com.weldevel.workfields.event.EntityListRequiresUpdateEvent;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductionFragment extends Fragment implements MaterialSelectionListener {

    public static int DIALOG_TYPE_DEFAULT = 1;
    public static int DIALOG_TYPE_AGRI = 2;


    public static final String TAG = "ProductionFragment";

    // Store instance variables
    private String mParam1;
    private String mParam2;

    // The following are used for the recycler view
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;

    /**
     * Search text from the last EntityListRequiresUpdateEvent, possibly null; this class's own
     * base list ignores it, but ProductionListingFragment filters material names with it.
     */
    protected String searchQuery;
    protected int dialogType = DIALOG_TYPE_DEFAULT;

    /**
     * -1 means no category filter; ProductionListingFragment adds a category condition only for
     * values above -1.
     */
    private int materialCategoryId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogHelper.d(TAG, "xkey onCreate...");

    }

    @Override
    public void onStart() {

        super.onStart();

        LogHelper.d(TAG, "xkey onStart..");

        // Rebuilding here picks up changes made while the fragment was stopped, such as edits
        // saved in ProductionEditActivity; it relies on recyclerView, which onCreateView sets
        // before onStart runs.
        reloadList();

        // Paired with the unregister in onStop, so events are only handled while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        LogHelper.d(TAG, "xkey onStop...");
        super.onStop();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_selected, container, false);

        // find the Recycler View
        initRecyclerView(view);

        return view;
    }

    /**
     * Wires the RecyclerView from the inflated layout to a linear layout manager and a
     * MaterialAdapter over getDataset, passing this fragment as the selection listener so taps
     * reach materialSelected.
     */
    protected void initRecyclerView(View view) {

        LogHelper.d(TAG, "xkey initRecyclerView fired ...");

        // find the Recycler View
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // If we know the recycler view's layout isn't changing dimensions, we can set
        // the property 'hasFixedSize' so that the view doesn't have to recalculate its
        // size, improving performance.
        recyclerView.setHasFixedSize(true);

        // instantiate a LinearLayoutManager.
        // A LayoutManager is also responsible for manipulating view-item (like scrolling).
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        recyclerView.setLayoutManager(layoutManager);

        // create a MaterialAdapter and pass in the data, and attach to the recycler view
        mAdapter = new MaterialAdapter(getDataset(), this);

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a new adapter over a fresh getDataset instead of updating the old one, and carries
     * the layout manager's saved state across the swap so the user keeps the same scroll position.
     */
    public void reloadList() {
        LogHelper.d(TAG, "reloadList ... ");

        // need the following to scroll to the previously scrolled item
        // Save current position of RecyclerView so we can scroll to it later
        Parcelable recyclerViewState;
        recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();


        // reset the dataset
        mAdapter = new MaterialAdapter(getDataset(), this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }


    @Subscribe
    public void onMessageEvent(EntityListRequiresUpdateEvent event) {
        LogHelper.d(TAG, "xkey onMessageEvent(EntityListRequiresUpdateEvent )");

        // The event's string, null included, replaces the previous query before the rebuild, so
        // the new list reflects it at once.
        this.searchQuery = event.getSearchString();
        reloadList();
    }

    @Override
    public void materialSelected(Material material) {

        // Needs an ongoing workdone, since its uuid is read without a null check; the edit screen
        // gets the workdone and material uuids as extras and is started with request code 13.
        Intent intent = new Intent(getActivity(), ProductionEditActivity.class);
        intent.putExtra("WORKDONE_UUID", WorkdoneManager.getInstance().getOngoing().getUuid());
        intent.putExtra("MATERIAL_UUID", material.getUuid());
        startActivityForResult(intent, 13);
    }

    @Override
    public void materialUnselected(Material material) {
        // not doing anything as ProductionFragment does not care about this
    }


    /**
     * Alternative selection path that edits the material in a ProductionDialog bound to the
     * ongoing workdone instead of opening ProductionEditActivity.
     */
    public void materialSelectedOld(Material material) {

        Workdone workdone = WorkdoneManager.getInstance().getOngoing();

        ProductionDialog dialog = new ProductionDialog();
        dialog.setWorkdone(workdone);
        dialog.setMaterial(material);

        dialog.show(getActivity().getSupportFragmentManager(), "ProductionDialog");

    }


    /**
     * Returns the materials of the ongoing workdone's usages whose is_product() is true, in usage
     * order; a material in several usages appears once per usage, and the list is empty when there
     * is no ongoing workdone or it has no usages.
     */
    public List<Material> getBaseDataset() {

        List<Material> resultList = new ArrayList<>();

        Workdone workdone = WorkdoneManager.getInstance().getOngoing();

        final HashMap<Object, MaterialUsage> workdoneMaterialsProduced = new HashMap<>();

        if (workdone != null && workdone.getMaterialUsages() != null) {


            for (MaterialUsage workdoneMaterial : workdone.getMaterialUsages()) {

                // only the materials of the ongoing workdone that are products
                if (workdoneMaterial.getMaterial() != null && workdoneMaterial.getMaterial().is_product() == true) {
                    resultList.add(workdoneMaterial.getMaterial());
                }

            }
        }

        return resultList;
    }

    /**
     * Builds a uuid-to-usage map from the ongoing workdone, then looks up each base material and
     * copies the usage's amount and ratio when they are positive; materials with no matching usage
     * pass through unchanged.
     */
    public List<Material> getDataset() {

        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();

        List<Material> resultList = getBaseDataset();

        Workdone workdone = WorkdoneManager.getInstance().getOngoing();
        LogHelper.d(TAG, "workdone =" + workdone);
        final HashMap<Object, MaterialUsage> workdoneMaterialsUsed = new HashMap<>();

        if (workdone != null && workdone.getMaterialUsages() != null) {

            LogHelper.d(TAG, "workdone.material_usages.size() =" + workdone.getMaterialUsages().size());

            // The map holds every usage, not only products, so a material from an overriding
            // getBaseDataset also finds its usage when the workdone has one.
            for (MaterialUsage workdoneMaterialUsed : workdone.getMaterialUsages()) {
                // will not check to see if it already exists in the map, a later usage replaces an earlier one
                if (workdoneMaterialUsed.getMaterial() != null)
                    workdoneMaterialsUsed.put(workdoneMaterialUsed.getMaterial().getUuid(), workdoneMaterialUsed);
            }
        }

        LogHelper.d(TAG, "MaterialUsage map size=" + workdoneMaterialsUsed.size());

        List<Material> resultListWithUsage = new ArrayList<>();

        for (Material material : resultList) {
            MaterialUsage materialUsage = workdoneMaterialsUsed.get(material.getUuid());

            if (materialUsage != null) {
                // Values are written onto the Material instance itself, and only when positive: an
                // amount of 2.5 sets usage_amount to 2.5, while null or 0 leaves whatever
                // usage_amount already held.
                if ((materialUsage.getAmount() != null && materialUsage.getAmount() > 0)) {
                    material.usage_amount = materialUsage.getAmount();
                }
                if (materialUsage.getRatio_per_hectare() != null && materialUsage.getRatio_per_hectare() > 0) {
                    material.usage_ratio_per_hectare = materialUsage.getRatio_per_hectare();
                }

            }

            // Every base material is kept, matched or not, so the result has the same size and
            // order as the getBaseDataset list.
            resultListWithUsage.add(material);
        }

        return resultListWithUsage;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setMaterialCategoryId(int materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }


}
