/*
 * Replaces the inherited dataset (materials already used on the workdone) with every live Material
 * of the logged worker's company, optionally narrowed by category and search text; the inherited
 * getDataset then marks usage values on this full list.
 */
package com.weldevel.workfields;

import android.os.Bundle;

import com.weldevel.core.model.Material;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MaterialListingFragment extends MaterialSelectedFragment {

	public static final String TAG = "MaterialListingFragment";
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    }

	 
	@Override
	public List<Material> getBaseDataset() {
		final Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
		Realm realm = WeldevelApp.getRealm();
		// Leaves out deleted, archived and draft materials; the company filter requires a logged
		// worker who has a company.
		RealmQuery<Material> query = realm.where(Material.class)
	    		.equalTo("company.uuid", loggedWorker.realmGet$company().realmGet$uuid())
	    		.equalTo("is_deleted", false)
	    		.equalTo("is_archived", false)
	    		.equalTo("is_draft", false);
		// -1, the inherited default, means no category filter.
		if (getMaterialCategoryId() > -1) {
			query.equalTo("material_category.id", Integer.valueOf(getMaterialCategoryId()));
		}
		RealmResults<Material> materialsRes = query
	    		.sort("name")
	    		.findAll();		

		List<Material> materials = new ArrayList<Material>();
		// A null or empty search keeps all results. Otherwise names are matched as
		// case-insensitive substrings, e.g. "bol" keeps "Bolts", and materials without a name are
		// dropped.
		if (searchQuery == null || searchQuery.equals("")) {
			materials.addAll(materialsRes);
		} else {
			for (Material material : materialsRes) {
				if (material.realmGet$name() != null 
						&& material.realmGet$name().toLowerCase().indexOf(searchQuery.toLowerCase()) >= 0 ) {
					materials.add(material);
				}
			}
		}

		return materials;
		
	}
}
