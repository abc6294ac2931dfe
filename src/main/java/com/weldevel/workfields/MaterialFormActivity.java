/*
 * Edits a draft Material (name, amount category and material category), then saves it and
 * broadcasts the change as a mutation request. Every read and write goes through getEditable,
 * which fetches or creates the logged worker's draft. Each change to the draft runs inside a
 * transaction on WeldevelApp's Realm. Both categories are picked in list activities started for a
 * result. onActivityResult writes the returned UUID to the draft, then setFormData refreshes the
 * views. validate, persist and saveAndbroadcastEntity fill in the form flow inherited from
 * AbstractFormActivity.
 */
package com.weldevel.workfields;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.databinding.ActivityMaterialFormBinding;
import com.weldevel.workfields.lists.AmountCategoryListActivity;
import com.weldevel.workfields.lists.MaterialCategoryListActivity;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.AmountCategoryRepository;
import com.weldevel.workfields.repository.MaterialCategoryRepository;
import com.weldevel.workfields.repository.MaterialRepository;

import io.realm.Realm;

public class MaterialFormActivity extends AbstractFormActivity  {    
	/**
	 * The request codes tell onActivityResult which list returned, and so which category field of
	 * the draft to set.
	 */
	final static int REQ_CODE_AMOUNT_CATEGORY = 8;	
	final static int REQ_CODE_MATERIAL_CATEGORY = 9;

	protected ActivityMaterialFormBinding binding;

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		binding = ActivityMaterialFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
		setTitle(R.string.material);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_24px);
		
		binding.formMaterial.amountCategory.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final Intent intent = new Intent(MaterialFormActivity.this, AmountCategoryListActivity.class);
					startActivityForResult(intent, REQ_CODE_AMOUNT_CATEGORY);
				}
		    }
		);
		
		binding.formMaterial.materialCategory.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final Intent intent = new Intent(MaterialFormActivity.this, MaterialCategoryListActivity.class);
					startActivityForResult(intent, REQ_CODE_MATERIAL_CATEGORY);
				}
		    }
		);
		
		
		binding.formMaterial.btnSave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					saveFormData();
				}
		    }
		);
		
		this.addTextChangedListener(binding.formMaterial.name);
		
		// Fills the views from the draft returned by getEditable.
		this.setFormData();
	}
	
	
	/**
	 * Fetches the draft anew on each call instead of keeping it, so every method works on the
	 * repository's current draft for the logged worker.
	 */
	public Material getEditable() {
		final Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
    	MaterialRepository repo = new MaterialRepository(loggedWorker);
		Material editableMaterial = repo.getOrCreateDraft();
		return editableMaterial;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
		super.onActivityResult(requestCode, resultCode, data);
		
		// A cancelled pick skips the write but still reaches setFormData below; with no result
		// Intent the UUID stays null and is still passed to getByUuid.
		if (resultCode == Activity.RESULT_OK) {
			String uuid = null;
			if (data != null) {
				uuid = data.getStringExtra("UUID");
			}
			
			final	Material material = this.getEditable();
			final Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
			io.realm.Realm realm = WeldevelApp.getRealm();
			// Both setters change a managed Realm object, so they must run between
			// beginTransaction and commitTransaction; a request code that matches neither constant
			// commits an empty transaction.
			realm.beginTransaction();
			if (requestCode == REQ_CODE_AMOUNT_CATEGORY) {
				final AmountCategoryRepository amountCategoryRepo = new AmountCategoryRepository(loggedWorker);
				material.realmSet$amount_category(amountCategoryRepo.getByUuid(uuid));			
			} else if (requestCode == REQ_CODE_MATERIAL_CATEGORY) {
				final MaterialCategoryRepository materialCatgoryRepo = new MaterialCategoryRepository(loggedWorker);
				material.realmSet$material_category(materialCatgoryRepo.getByUuid(uuid));
			}
			realm.commitTransaction();
			
			LogHelper.d("WeldevelAuthRequiredActivity", "forResult, response requestCode=="+requestCode+", uuid="+uuid);
			
		}
		
		this.setFormData();
		
	}
	
	
	public void setFormData() {

		final Material material = this.getEditable();
		
		// A null draft leaves the views as they are; a missing category shows its select prompt
		// instead of a name.
		if (material != null) {
			if (material.realmGet$amount_category() != null) {
				binding.formMaterial.amountCategory.setText(material.realmGet$amount_category().getDisplayName());	
			} else {
				binding.formMaterial.amountCategory.setText(R.string.select_unit);
			}
			
			if (material.realmGet$material_category() != null) {
				binding.formMaterial.materialCategory.setText(material.realmGet$material_category().getDisplayName());	
			} else {
				binding.formMaterial.materialCategory.setText(R.string.select_material_category);
			}
						
			binding.formMaterial.name.setText(material.realmGet$name());
		}
	}


	/**
	 * Counts missing required fields, from 0 to 3. The two categories are checked on the draft,
	 * but the name is checked on the text field itself, so text not yet persisted still counts.
	 * Each valid field has its error cleared, so a field fixed since the last check loses its
	 * mark.
	 */
	@Override
	public int validate() {

		// to change error icon visibility etc. 
		this.validationActive = true;
		
		int errors = 0;
	    
	    Material material = this.getEditable();
	    String error_msg_required = this.getResources().getString(R.string.error_msg_required);
	    
	    if (material.realmGet$material_category() == null) {
	    	binding.formMaterial.materialCategory.setError(error_msg_required);
	    	errors++;
	    } else {
	    	// on previously not valid input change
	    	binding.formMaterial.materialCategory.setError(null);
    	}
	    
	    if (material.realmGet$amount_category() == null) {
	    	binding.formMaterial.amountCategory.setError(error_msg_required);
	    	errors++;
	    } else {
	    	// on previously not valid input change
	    	binding.formMaterial.amountCategory.setError(null);
    	}
	    
	    if (TextUtils.isEmpty(binding.formMaterial.name.getText())) {
	    	binding.formMaterial.name.setError(error_msg_required);
	    	errors++;
	    } else {
	    	// on previously not valid input change
	    	binding.formMaterial.name.setError(null);
    	}
	    
	    return errors;
	}


    @Override
    public void persist() {
        
    	final Material material = this.getEditable();
		io.realm.Realm realm = WeldevelApp.getRealm();
		realm.beginTransaction();
		
		// Only the name is copied from the view; onActivityResult already wrote the categories to
		// the draft.
		material.realmSet$name(binding.formMaterial.name.getText().toString());

        realm.commitTransaction();
		 
	    // Once validate has run, every persist checks the fields again so the error marks follow
	    // the edits; before that, no errors are shown.
	    if (this.validationActive) {
			// this should reset the error flags
			this.validate();
	    }        
    }
    
	@Override
	public void saveAndbroadcastEntity() {
    	Material editable = getEditable();

		// Clearing is_draft before building the diff means the broadcast object carries is_draft
		// false; a Material that is not a draft is broadcast as it is.
		if (editable.realmGet$is_draft()) {
	    	// we need to remove the is_draft property here
	    	io.realm.Realm realm = WeldevelApp.getRealm();
	    	realm.beginTransaction();
	    	editable.realmSet$is_draft(false);
	    	realm.commitTransaction();
		}
		
		// Only the after-state is set on the diff, so the mutation request describes the Material
		// as it now stands.
		JsonDiff diff = new JsonDiff("Material");
	    diff.setObjectAfter(editable);

	    final Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
	    MutationRequestManager.getInstance().createAndBroadcastMutationRequest(diff, loggedWorker);
	}

}
