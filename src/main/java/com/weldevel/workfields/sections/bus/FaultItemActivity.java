/*
 * Lists and records faults reported against a facility, kept in Realm. onCreate picks the facility
 * from the intent's facility_uuid first, then from the work-done record's main facility, then from
 * the active journey form, and builds the list through initOrReloadView, which rebuilds the
 * adapter from getDataset on every call. Adding a fault goes through openAddDialog, which first
 * sends the user to facility selection (request code 11) when no facility is set; onActivityResult
 * then loads the chosen facility and reloads the list. createFault writes the Faultitem in a Realm
 * transaction and broadcasts a creation mutation. It then asks for the device position and
 * broadcasts a second mutation once the location is stored on the fault.
 */
package com.weldevel.workfields.sections.bus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.CameraAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.FaultitemAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.OnDeviceLocationAction;
import com.weldevel.workfields.lists.MainFacilityListActivity;
import com.weldevel.workfields.manager.BackgroundGeolocationManager;
import com.weldevel.workfields.manager.JourneyManager;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.FacilityRepository;
import com.weldevel.workfields.repository.FaultitemRepository;
import com.weldevel.workfields.repository.WorkdoneRepository;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Faults
 */
public class FaultItemActivity extends CameraAwareActivity implements GenericEntityActionListener {

	/**
	 * Log tag used when the reporting location is stored on a new fault.
	 */
	public static final String TAG ="FaultItemActivity";
	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	protected RecyclerView.Adapter mAdapter;
	
	/**
	 * Facility whose faults are listed and to which new faults are attached; while null, the list
	 * shows faults of every facility and adding is redirected to facility selection.
	 */
	protected Facility facility;
	/**
	 * Set only when the intent carries workdone_uuid and the record is found; its uuid is copied
	 * onto every fault created here.
	 */
	protected Workdone workdone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fault_item);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /* recyclerview setup */
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        
        String facility_uuid = getIntent().getStringExtra( "facility_uuid" );
        String workdone_uuid = getIntent().getStringExtra( "workdone_uuid" );
        
        boolean openAddDialog = getIntent().getBooleanExtra( "open_add_dialog", false );
       
        // Resolved before the facility_uuid check, so an explicit facility_uuid replaces the
        // work-done record's main facility.
        if ( workdone_uuid != null ){
        	Worker worker = SessionManager.getInstance().getActiveWorker();
        	workdone = (new WorkdoneRepository( worker )).getByUuid(workdone_uuid);
        	if ( workdone != null && workdone.realmGet$main_facility() != null ){
        		facility = workdone.realmGet$main_facility();
        	}
        }
        
        // The active journey form is consulted only when neither extra produced a facility.
        if ( facility_uuid != null ){
        	Worker worker = SessionManager.getInstance().getActiveWorker();
        	// specified as parameter
            FacilityRepository facilityRepository = new FacilityRepository( worker );
            facility = facilityRepository.getByUuid( facility_uuid );
        }
        else if ( facility == null ){
        	// try getting active facility from current active journeyform
        	JourneyForm form = JourneyManager.getInstance().getActiveJourneyForm();
        	if ( form != null && form.realmGet$facility() != null ){
        		facility = form.realmGet$facility();
        	}
        }
        
        initOrReloadView();
        
        // Runs after the view is built and only with a known facility, so the open_add_dialog
        // extra never starts facility selection on launch.
        if ( facility != null && openAddDialog ){
        	openAddDialog();
        }
	}

	/**
	 * Called on create, after a facility is selected and after each new fault. It replaces the
	 * adapter with one built from a fresh dataset instead of notifying the old one. The title uses
	 * the registration number and falls back to the display name; with no facility the title is
	 * left as it is.
	 */
	public void initOrReloadView(){
		
		if ( facility != null ){
        	if ( facility.realmGet$reg_number() != null )
        		setTitle( getString( R.string.folder_fault_info ) + ", " + facility.realmGet$reg_number() );
        	else
        		setTitle( getString( R.string.folder_fault_info ) + ", " + facility.getDisplayName() );
        }
        
		Worker logged_worker = SessionManager.getInstance().getLoggedWorker();
		
		recyclerView.setVisibility(View.VISIBLE);
        // specify an adapter
        mAdapter = new FaultitemAdapter(getDataset(), this, logged_worker );
        recyclerView.setAdapter(mAdapter);
	}

	/**
	 * Listener callback passed to the adapter as this; only action 23 on a Faultitem is handled,
	 * by handing the fault to addImageTo, and other entities or codes are ignored.
	 */
	public void fireAction( Object entity, int action ){
		if ( entity instanceof Faultitem ){
			Faultitem fault = (Faultitem)entity;
			// 23: add image action
 			if ( action == 23 ){
 				this.addImageTo(fault);
 			}
		}
	}
	
	// this will give the view items to display
	public List<Faultitem> getDataset(){
		List<Faultitem>dataset = new ArrayList<Faultitem>();
		Worker logged_worker = SessionManager.getInstance().getLoggedWorker();
		Realm realm = WeldevelApp.getRealm();
		// Only non-deleted faults are kept; without a facility the facility.uuid filter is
		// skipped, so faults of all facilities are listed, newest fault_timestamp first.
		RealmQuery<Faultitem> query = realm.where(Faultitem.class)	
				.equalTo( "is_deleted", false );

		if ( facility != null )
			query.equalTo( "facility.uuid", facility.realmGet$uuid() );
		
		RealmResults<Faultitem> result_list = query.sort( "fault_timestamp", Sort.DESCENDING ).findAll();
		
		// Results are copied into a plain list, but each item is still the Realm object returned
		// by the query.
		for( Faultitem fault : result_list ){
			dataset.add(fault);
		}
		return dataset;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.faultitem_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_add) {
			openAddDialog();
			return true;
		}
		else if ( id == R.id.action_select_facility){
			this.openSelectFacility();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    
      super.onActivityResult(requestCode, resultCode, data);

      // A cancelled or failed selection leaves the current facility and the list unchanged.
      if (resultCode == RESULT_OK){
    		String result = null;
    		if ( data != null )
    			result = data.getStringExtra("UUID");
    		Worker logged_worker = SessionManager.getInstance().getLoggedWorker();
    		// 11: facility selection request
    		if (requestCode == 11 ){
    			this.facility = (new FacilityRepository( logged_worker )).getByUuid(result);
    			initOrReloadView();
    		}
      }
    }
	
    protected void openSelectFacility(){
    	Intent intent = new Intent(this, MainFacilityListActivity.class );
		// Request code 11 must match the check in onActivityResult, which loads the returned UUID
		// as the new facility.
		startActivityForResult(intent, 11 );
    }
	protected void openAddDialog(){

	   // Without a facility the dialog has no title and the fault nothing to attach to, so the
	   // user picks one first; the dialog is not reopened after the selection returns.
	   if ( facility == null ){
		   openSelectFacility();
		   return;
	   }
		
	   String reg_number="";
	   if (this.facility != null){
       	if ( facility.realmGet$reg_number() != null )
       		reg_number= facility.realmGet$reg_number();
       	else
       		reg_number=facility.getDisplayName();
       }
	   
		
		LayoutInflater inflater = getLayoutInflater(); 
		View dialogLayout = inflater.inflate(R.layout.faultitem_dialog_custom_view, null);      
		final EditText txtEdit = (EditText)dialogLayout.findViewById(R.id.fault_description);
		final RadioButton radioLow = (RadioButton)dialogLayout.findViewById(R.id.radio_value_low);
		final RadioButton radioImportant = (RadioButton)dialogLayout.findViewById(R.id.radio_value_important);
		final RadioButton radioCritical = (RadioButton)dialogLayout.findViewById(R.id.radio_value_critical);
		
		
		//  "Save" creates the fault, "Cancel" closes dialog
		new AlertDialog.Builder(this)
        .setTitle(reg_number)
        .setMessage(getString( R.string.report_new_fault) )
        .setView(dialogLayout)
        .setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	// critical wins over low; anything else counts as important
            	int severity = 2;
            	if ( radioCritical.isChecked() )
            		severity = 3;
            	else if ( radioLow.isChecked() )
            		severity = 1;
            	
                createFault( txtEdit.getText().toString(), severity );
            }
        })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            }
        })
        .show();	   
	}
	
	/**
	 * The active worker becomes the fault's owner and the worker for both mutation requests. The
	 * current facility and, if present, the work-done uuid are attached.
	 */
	public void createFault( String description, int severity ){
		Worker worker = SessionManager.getInstance().getActiveWorker();
		Realm realm = WeldevelApp.getRealm();
		realm.beginTransaction();
		// The random UUID is passed as the primary key value and later lets the location callback
		// find this record again.
		final Faultitem faultitem = realm.createObject(Faultitem.class, UUID.randomUUID().toString());
		faultitem.realmSet$worker(worker);
		faultitem.realmSet$facility(facility);
		faultitem.realmSet$fault_timestamp(TimeUtils.getCurrentTimestamp());
		faultitem.realmSet$fault_description(description);
		faultitem.realmSet$severity(severity);
		
		if ( workdone != null ){
			faultitem.realmSet$workdone_uuid( workdone.realmGet$uuid() );
		}
		
		realm.commitTransaction();
		
		// Reloaded after commit so the new fault, having the latest timestamp, shows at the top.
		initOrReloadView();
		
		// register creation
        final JsonDiff diff = new JsonDiff( "Faultitem" );
        // A creation diff carries only the committed after-state.
        diff.setObjectAfter( faultitem ); 
        
        // add to the log
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest( diff, worker );
		
        // now register the location
        final String uuid=faultitem.realmGet$uuid();
        OnDeviceLocationAction on_location_task = new OnDeviceLocationAction(){
			public void success( DeviceLocation location ){
				Faultitem fault = (new FaultitemRepository( worker )).getByUuid(uuid);
				if ( fault != null ){
					
					// register modification
			        final JsonDiff diff = new JsonDiff( fault, "Faultitem" );
			        
			        Realm locationRealm = WeldevelApp.getRealm();
			        locationRealm.beginTransaction();   
					fault.realmSet$fault_reporting_location(location);				
					locationRealm.commitTransaction();
			        
			        LogHelper.d( TAG, "registering last location with ..." + uuid);
			        
			        diff.setObjectAfter( fault );
			        
			        // add to the log
			        MutationRequestManager.getInstance().createAndBroadcastMutationRequest( diff, worker );

				}
			}
			// On failure the fault keeps no reporting location; creation was already committed and
			// broadcast.
			public void failure(){
				
			}
		};
		// Requested only after the fault is saved and broadcast, so a slow or missing position
		// never holds up the fault itself.
		BackgroundGeolocationManager.getInstance().updateLastPosition(on_location_task);				
		
	}
	
	
}
