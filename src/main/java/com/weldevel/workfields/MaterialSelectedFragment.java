/*
 * Lists materials in a RecyclerView for the workdone being edited in the hosting
 * DefaultMaterialUsageActivity, and opens a usage dialog when one is tapped. getBaseDataset
 * supplies the materials, here the ones already in the workdone's material usages. getDataset
 * copies each matching usage's positive amount and per-hectare ratio onto its material before the
 * MaterialAdapter is built. The list is rebuilt on every start and on each
 * EntityListRequiresUpdateEvent, which also carries the search text. Subclasses replace
 * getBaseDataset to show a different set but keep the usage overlay and the dialog.
 */
package com.weldevel.workfields;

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
import com.weldevel.workfields.dialog.AgriMaterialUsageDialog;
import com.weldevel.workfields.dialog.DefaultMaterialUsageDialog;
import com.weldevel.workfields.event.EntityListRequiresUpdateEvent;
import com.weldevel.workfields.manager.SessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MaterialSelectedFragment extends Fragment implements MaterialSelectionListener {


	public static final String TAG = "MaterialSelectedFragment";

	protected RecyclerView.Adapter mAdapter;
	protected RecyclerView.LayoutManager layoutManager;
	protected RecyclerView recyclerView;


	/**
	 * Set only from EntityListRequiresUpdateEvent; this class does not filter on it, but
	 * subclasses such as MaterialListingFragment do.
	 */
	protected String searchQuery; 
	
	public static int DIALOG_TYPE_DEFAULT = 1; 
	public static int DIALOG_TYPE_AGRI = 2;

	/**
	 * Chooses the dialog that materialSelected opens: DIALOG_TYPE_AGRI gives
	 * AgriMaterialUsageDialog, and any other value gives DefaultMaterialUsageDialog.
	 */
	protected int dialogType = DIALOG_TYPE_DEFAULT;

	/**
	 * -1 means no category; MaterialListingFragment filters by it only when the value is above -1.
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
	    // reloadList needs recyclerView, which onCreateView sets up before onStart in the fragment
	    // lifecycle.
	    this.reloadList();
	    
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
        
  		View rootView = inflater.inflate(R.layout.fragment_material_selected, container, false);
        
  		initRecyclerView(rootView);
     
        return rootView;
    }
  
    protected void initRecyclerView(View rootView) {
		LogHelper.d(TAG, "xkey initRecyclerView fired ...");	
		  
	    recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);
        
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        mAdapter = new MaterialAdapter(getDataset(), MaterialSelectedFragment.this);
        recyclerView.setAdapter(mAdapter);
	    
    }
    

    public void reloadList(){
        
    	LogHelper.d(TAG, "reloadList ... ");
            	
		// Replacing the adapter would reset the scroll position, so the layout manager state is
		// saved first and restored onto the list with its new adapter.
		Parcelable recyclerViewState = recyclerView.getLayoutManager().onSaveInstanceState();

		mAdapter = new MaterialAdapter(getDataset(), MaterialSelectedFragment.this);
	    recyclerView.setAdapter(mAdapter);
	            	
		recyclerView.getLayoutManager().onRestoreInstanceState(recyclerViewState);
    }
    
    @Subscribe
    public void onMessageEvent(EntityListRequiresUpdateEvent event) {
    	LogHelper.d(TAG, "xkey onMessageEvent(EntityListRequiresUpdateEvent )");	
    	// The search string is stored before reloading, because getBaseDataset overrides read it
    	// while the dataset is rebuilt.
    	this.searchQuery = event.getSearchString();
    	this.reloadList();
    }
    
    
    public Workdone getEditableWorkdone() {
    	// Requires the host to be DefaultMaterialUsageActivity; any other host makes this cast
    	// throw ClassCastException.
    	return ((DefaultMaterialUsageActivity) getActivity()).getEditableWorkdone();
    }
    
	/**
	 * Each tap opens a new dialog bound to the current workdone and the tapped material.
	 */
	@Override
	public void materialSelected(Material entity) {
	    Workdone editableWorkdone = this.getEditableWorkdone();
		    
	    DefaultMaterialUsageDialog dialog;
	    if (this.getDialogType() == MaterialSelectedFragment.DIALOG_TYPE_AGRI) {
	    	dialog = new AgriMaterialUsageDialog();
	    } else {
	    	dialog = new DefaultMaterialUsageDialog();
	    }
	    dialog.setWorkdone(editableWorkdone);
	    dialog.setMaterial(entity);
	        
	    dialog.show(getActivity().getSupportFragmentManager(), "DefaultMaterialUsageDialog");
	}

	
	
	@Override
	public void materialUnselected(Material entity) {
		 // do nothing
		
	}

	/**
	 * Returns each usage's material in the workdone's order and skips usages without one; a null
	 * workdone or usage list gives an empty list.
	 */
	public List<Material> getBaseDataset() {
		List<Material> materialsList = new ArrayList<Material>();
		
		Workdone workdone = getEditableWorkdone();
		
		Map<String, MaterialUsage> materialUsageMap = new HashMap<String, MaterialUsage>(); 
		if (workdone != null && workdone.realmGet$material_usages() != null) {
			for (MaterialUsage materialUsage : workdone.realmGet$material_usages()) {
				if (materialUsage.realmGet$material() != null) {
					materialsList.add(materialUsage.realmGet$material());
				}
			}
		}

		return materialsList;
	}
	

	public List<Material> getDataset() {
		final Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();		
		List<Material> materialsRes = getBaseDataset(); 
    			
		Workdone workdone = getEditableWorkdone();
		
    	LogHelper.d(TAG, "workdone ="+workdone);
		    	
		// Keyed by material uuid, so the lookup below pairs each listed material with its usage;
		// if two usages share a material, the later one wins.
		Map<String, MaterialUsage> materialUsageMap = new HashMap<String, MaterialUsage>(); 
		if (workdone != null && workdone.realmGet$material_usages() != null) {
	    	LogHelper.d(TAG, "workdone.material_usages.size() ="+workdone.realmGet$material_usages().size());
	    	
			for (MaterialUsage materialUsage : workdone.realmGet$material_usages()) {
				if (materialUsage.realmGet$material() != null) {					
					materialUsageMap.put(materialUsage.realmGet$material().realmGet$uuid(), materialUsage);
				}
			}
		}
		LogHelper.d(TAG, "MaterialUsage map size="+materialUsageMap.size());
			
		List<Material> materials = new ArrayList<Material>();
		for (Material material : materialsRes) {		        	
			MaterialUsage materialUsage = materialUsageMap.get(material.realmGet$uuid());
			// Values are copied only when present and above zero, so a null or zero amount leaves
			// the material's usage_amount untouched; e.g. amount 3 with ratio 0 sets only
			// usage_amount, to 3.
			if (materialUsage != null) {
				// copy the positive usage values onto the material
				if (materialUsage.realmGet$amount() != null && materialUsage.realmGet$amount() > 0) {
					material.usage_amount = materialUsage.realmGet$amount();
				}
				
				if (materialUsage.realmGet$ratio_per_hectare()!= null && materialUsage.realmGet$ratio_per_hectare() > 0) {
					material.usage_ratio_per_hectare = materialUsage.realmGet$ratio_per_hectare();
				} 
			}
			// Materials without a usage are still listed, with their usage fields left as they
			// were.
			materials.add(material);
		}
		
		return materials;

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

	private String mParam1;
	private String mParam2;
	
}
