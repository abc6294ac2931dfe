/*
 * Lists every product material of the logged-in worker's company from Realm, instead of only those
 * in the ongoing workdone. Deleted, archived and draft materials are left out, and the list can be
 * narrowed by category and by name search; the parent's getDataset still overlays matching usage
 * figures.
 */
package com.weldevel.workfields;

import android.os.Bundle;

import com.weldevel.core.model.Material;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ProductionListingFragment extends ProductionFragment {

    public static final String TAG = "MaterialListingFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public List<Material> getBaseDataset() {

        // Assumes a logged-in worker with a company; both are dereferenced to build the company
        // condition.
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();

        RealmQuery<Material> query
                = WeldevelApp.getRealm().where(Material.class)
                .equalTo("company.uuid", loggedWorker.getCompany().getUuid())
                .equalTo("is_deleted", false)
                .equalTo("is_archived", false)
                .equalTo("is_draft", false)
                .equalTo("is_product", true)
                ;

        if (getMaterialCategoryId() > -1) {
            query.equalTo("material_category.id", getMaterialCategoryId());
        }

        RealmResults<Material> results = query.sort("name").findAll();

        List<Material> resultList = new ArrayList<>();

        // A null or empty query returns every match; otherwise names are matched as
        // case-insensitive substrings, so the query "orn" keeps "Corn". Nameless materials are
        // dropped while filtering, and the name order from the query is kept.
        if (searchQuery == null || searchQuery.equals("")) {

            // no search query therefore we will be returning all the products for this user's company
            resultList.addAll(results);

        } else {

            //
            // filter the results manually
            //

            for (Material material : results) {
                if (material.getName() != null && material.getName().toLowerCase().indexOf(searchQuery.toLowerCase()) >= 0)
                    resultList.add(material);
            }
        }

        return resultList;
    }
}
