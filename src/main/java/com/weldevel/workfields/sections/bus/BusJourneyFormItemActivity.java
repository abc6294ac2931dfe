/*
 * Shows one journey form: a header with the vehicle, date, sheet number, planned mileage and
 * odometer readings, and a list of the form's non-deleted items. onCreate resolves the form from a
 * "uuid" extra or saved state, binds the header views, then calls initOrReloadView, which rebuilds
 * the list adapter and header each time it runs. Header taps, menu items and adapter callbacks all
 * go through fireAction with an integer code that picks a dialog, activity or data change.
 * EventBus subscriptions held between onStart and onStop reload the view or rebuild the menu.
 */
package com.weldevel.workfields.sections.bus;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.JourneyFormItemAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.event.JourneyRequiresUpdateEvent;
import com.weldevel.workfields.event.SimpleListUpdateEvent;
import com.weldevel.workfields.event.SyncFailureEvent;
import com.weldevel.workfields.manager.BackgroundGeolocationManager;
import com.weldevel.workfields.manager.JourneyManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.NfcTagRepository;
import com.weldevel.workfields.sections.fuelfilling.FuelFillingActivity;
import com.dorbefen.locationmanager.adapter.TSConfig;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusJourneyFormItemActivity extends DrawerAwareActivity implements GenericEntityActionListener
{
	public static final String TAG = "BusJourneyFormItemActivity";

	protected RecyclerView recyclerView;
	protected RecyclerView.Adapter mAdapter;
	protected RecyclerView.LayoutManager layoutManager;
	/**
	 * Created on first use by getJourneyFormDialogHelper, so reach it through that getter rather
	 * than this field.
	 */
	protected JourneyFormDialogHelper journeyFormDialogHelper;
	/**
	 * The form on screen; set from the uuid in onCreate or filled in later by getDataset's
	 * fallback, and while null the list is empty and the header is left untouched.
	 */
	protected JourneyForm journeyForm;

	protected TextView textFacility, textItemTime, textSheetNumber, textPlannedMileage,
			textStartOdometer, textStopOdometer, textOdometerDiff, textStartStop;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_bus_journey_form_item );
		// The Intent extra wins; the saved-state value is used only when the extra is absent.
		String uuid = getIntent().getStringExtra( "uuid" );
		if ( uuid == null && savedInstanceState != null )
		{
			uuid = savedInstanceState.getString( "uuid" );
		}
		LogHelper.d( TAG, "BusJourneyFormItemActivity onCreate... uuid=" + uuid );

		if ( uuid != null )
		{
			// If several rows share the uuid, the descending id sort makes findFirst return the
			// one with the highest id; no match leaves journeyForm null.
			journeyForm = WeldevelApp.getRealm().where( JourneyForm.class )
					.equalTo( "uuid", uuid )
					.sort( "id", Sort.DESCENDING ).findFirst();
			// The extra is consumed here, so afterwards the uuid is carried by onSaveInstanceState
			// rather than by the Intent.
			getIntent().removeExtra( "uuid" );
		}

		setSupportActionBar( ( Toolbar ) findViewById( R.id.toolbar ) );

		recyclerView = ( RecyclerView ) findViewById( R.id.recycler_view );
		recyclerView.setHasFixedSize( true );

		layoutManager = new LinearLayoutManager( getApplicationContext() );
		recyclerView.setLayoutManager( layoutManager );

		textFacility = ( TextView ) findViewById( R.id.facility_edit );

		textItemTime = ( TextView ) findViewById( R.id.text_item_time );
		textSheetNumber = ( TextView ) findViewById( R.id.sheet_number_edit );
		textPlannedMileage = ( TextView ) findViewById( R.id.planned_mileage_edit );
		textStartOdometer = ( TextView ) findViewById( R.id.start_odometer_edit );
		textStopOdometer = ( TextView ) findViewById( R.id.stop_odometer_edit );
		textOdometerDiff = ( TextView ) findViewById( R.id.odometer_diff_edit );


		textStartStop = ( TextView ) findViewById( R.id.text_item_startstop );
		// Header taps use the same codes as the menu (17 here, 10 for the stop odometer, 15 for
		// the start odometer), so both paths open the same dialogs.
		textStartStop.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				if ( journeyForm != null )
					fireAction( journeyForm, 17 );
			}
		} );

		textStopOdometer.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				if ( journeyForm != null )
					fireAction( journeyForm, 10 );
			}
		} );

		textStartOdometer.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View view )
			{
				if ( journeyForm != null )
					fireAction( journeyForm, 15 );
			}
		} );

		// Must run after every header view is looked up, since it writes into all of them.
		initOrReloadView();
	}

	@Override
	protected void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );
		if ( journeyForm != null )
		{
			// This is what lets onCreate find the form again when the Intent extra has already
			// been removed.
			outState.putString( "uuid", journeyForm.uuid );
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Registered only while started, so the event handlers below never run against a stopped
		// activity.
		EventBus.getDefault().register( this );
	}

	@Override
	public void onStop()
	{
		EventBus.getDefault().unregister( this );
		super.onStop();
	}

	@Subscribe
	public void onMessageEvent( SimpleListUpdateEvent simpleListUpdateEvent )
	{
		this.initOrReloadView();
	}

	/**
	 * Rebuilds the adapter from scratch instead of updating it, so any change saved elsewhere
	 * shows on the next call.
	 */
	public void initOrReloadView()
	{
		Worker worker = SessionManager.getInstance().getLoggedWorker();
		NfcTagRepository nfcTagRepository = new NfcTagRepository( worker );
		nfcTagRepository.getList();

		recyclerView.setVisibility( View.VISIBLE );
		// getDataset runs before the null check below and may fill journeyForm from the last
		// started form, so the header can appear even when no uuid was passed in.
		mAdapter = new JourneyFormItemAdapter( getDataset(), this );
		recyclerView.setAdapter( mAdapter );

		if ( journeyForm != null )
		{
			if ( journeyForm.facility != null )
				textFacility.setText( journeyForm.facility.reg_number );
			else
				textFacility.setText( "-!" );

			Calendar cal = Calendar.getInstance( Locale.ENGLISH );
			// The cast comes before the multiply, so the seconds-to-milliseconds step is done in
			// long: 3000000000 ms from 3000000 s would overflow an int.
			cal.setTimeInMillis( ( long ) journeyForm.start_timestamp * 1000 );
			String date = DateFormat.format( "EEE. dd.MM.yyyy", cal ).toString();
			textItemTime.setText( date );

			textSheetNumber.setText( journeyForm.sheet_number );

			// A null or non-positive planned mileage shows blank; 120 shows "120 km".
			if ( journeyForm.total_planned_mileage != null && journeyForm.total_planned_mileage > 0 )
				textPlannedMileage.setText( journeyForm.total_planned_mileage + " km" );
			else
				textPlannedMileage.setText( "" );

			if ( journeyForm.stop_odometer != null )
				textStopOdometer.setText( String.valueOf( journeyForm.stop_odometer ) );
			else
				textStopOdometer.setText( "-" );

			if ( journeyForm.start_odometer != null )
				textStartOdometer.setText( String.valueOf( journeyForm.start_odometer ) );

			if ( journeyForm.stop_odometer != null )
				textStopOdometer.setText( String.valueOf( journeyForm.stop_odometer ) );

			// The difference is shown only when both readings exist and stop is greater than
			// start: 1200 and 1350 give "150.0"; otherwise the view keeps its current text.
			if ( journeyForm.start_odometer != null && journeyForm.stop_odometer != null )
			{
				double odometer_diff = journeyForm.stop_odometer - journeyForm.start_odometer;
				if ( odometer_diff > 0 ) textOdometerDiff.setText( String.valueOf( odometer_diff ) );
			}
		}
	}

	/**
	 * Returns the form's items sorted by display_order, or an empty list when no form can be
	 * found, and sets the window title as a side effect.
	 */
	public List<JourneyFormItem> getDataset()
	{
		List<JourneyFormItem> journeyFormItems = new ArrayList<>();
		Worker worker = SessionManager.getInstance().getLoggedWorker();

		if ( journeyForm == null )
			journeyForm = JourneyManager.getInstance().getLastStartedJourneyForm();

		LogHelper.d( TAG, "journeyForm = " + journeyForm );

		if ( journeyForm == null )
			return journeyFormItems;

		if ( journeyForm.facility != null )
			setTitle( worker.getFullname() + ", " + ( journeyForm.facility.name ) );

		// Items are matched through their journey_form link's uuid and copied into a plain list
		// for the adapter.
		for ( JourneyFormItem journeyFormItem : WeldevelApp.getRealm().where( JourneyFormItem.class )
				.equalTo( "journey_form.uuid", journeyForm.uuid )
				.equalTo( "is_deleted", false )
				.sort( "display_order", Sort.ASCENDING )
				.findAll() )
		{
			journeyFormItems.add( journeyFormItem );
		}

		return journeyFormItems;
	}

	public JourneyFormDialogHelper getJourneyFormDialogHelper()
	{
		if ( journeyFormDialogHelper == null )
			journeyFormDialogHelper = new JourneyFormDialogHelper( this );
		return journeyFormDialogHelper;
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate( R.menu.journey_form_menu, menu );
		doOfflineCheck( menu );
		// Editing actions are greyed out once the form's stop time passes the 43200 threshold
		// checked by TimeUtils.isOlderThan; detail and fault items stay enabled.
		if ( journeyForm != null && TimeUtils.isOlderThan( journeyForm.stop_timestamp, 43200 ) )
		{
			menu.findItem( R.id.action_set_end_odometer ).setEnabled( false );
			menu.findItem( R.id.action_set_start_odometer ).setEnabled( false );
			menu.findItem( R.id.action_add_fuel_filling ).setEnabled( false );
			menu.findItem( R.id.action_add_driver_notes ).setEnabled( false );
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		// Each menu item maps to a fireAction code; if journeyForm is null, neither instanceof
		// branch in fireAction matches and the tap does nothing.
		int id = item.getItemId();

		if ( id == R.id.action_set_end_odometer )
		{
			fireAction( journeyForm, 10 );
			return true;
		}
		if ( id == R.id.action_set_start_odometer )
		{
			fireAction( journeyForm, 15 );
			return true;
		}
		if ( id == R.id.action_add_fuel_filling )
		{
			fireAction( journeyForm, 11 );
			return true;
		}
		if ( id == R.id.action_machine_details )
		{
			fireAction( journeyForm, 12 );
			return true;
		}
		if ( id == R.id.action_add_machine_fault )
		{
			fireAction( journeyForm, 13 );
			return true;
		}
		if ( id == R.id.action_add_driver_notes )
		{
			fireAction( journeyForm, 19 );
			return true;
		}

		return super.onOptionsItemSelected( item );
	}

	@Override
	public void fireAction( final String uuid, int action )
	{

	}

	/**
	 * Dispatches first on the entity type and then on the code, so the same number means different
	 * things for an item and a form: 9 opens item details for an item but reopens this screen for
	 * a form.
	 */
	@Override
	public void fireAction( Object entity, int action )
	{
		if ( entity instanceof JourneyFormItem )
		{
			final JourneyFormItem journeyFormItem = ( JourneyFormItem ) entity;

			if ( action == 8 )
			{
				// Flips the item's expanded state in memory; nothing here persists it or reloads
				// the list.
				journeyFormItem.is_open = !journeyFormItem.is_open;
				LogHelper.d( TAG, "item is_open set to = " + journeyFormItem.is_open );
			}
			else if ( action == 20 )
			{
				LogHelper.d( TAG, "ACTION_SET_MILEAGE" );
				getJourneyFormDialogHelper().openItemMileageDialog( journeyFormItem );
			}
			else if ( action == 9 )
			{
				LogHelper.d( TAG, "ACTION_OPEN_DETAILS_VIEW" );
				Intent intent = new Intent( this, JourneyFormInfoActivity.class );
				intent.putExtra( "uuid", journeyFormItem.uuid );
				// Started with request code 1098 so a result can come back to this activity.
				startActivityForResult( intent, 1098 );
			}
			else if ( action == 21 )
			{
				// Code 21 records the device odometer as the item's start reading and 22 as its
				// stop reading.
				deviceOdometerRegister( journeyFormItem, 0 );
			}
			else if ( action == 22 )
			{
				deviceOdometerRegister( journeyFormItem, 1 );
			}
		}
		else if ( entity instanceof JourneyForm )
		{
			JourneyForm tmpForm = ( JourneyForm ) entity;

			if ( action == 9 )
			{
				// Opens a fresh instance of this activity for the given form through the same
				// "uuid" extra that onCreate reads.
				Intent intent = new Intent( this, BusJourneyFormItemActivity.class );
				intent.putExtra( "uuid", tmpForm.uuid );
				startActivity( intent );
			}
			else if ( action == 10 )
			{
				getJourneyFormDialogHelper().openOdometerDialog( tmpForm, 1 ); // 1=end odometer
			}
			else if ( action == 19 )
			{
				getJourneyFormDialogHelper().openDriverNotesDialog( tmpForm );
			}
			else if ( action == 17 )
			{
				SessionManager.getInstance().getLoggedWorker();
				WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
				// Ending the journey stops any ongoing workdone first, then clears the active form
				// and returns to the main screen.
				Workdone ongoingWorkdone = workdoneManager.getOngoing();

				if ( ongoingWorkdone != null )
					workdoneManager.stopWorkdone( ongoingWorkdone );

				JourneyManager.getInstance().setActiveJourneyForm( null );
				startActivity( new Intent( this, MainActivity.class ) );
			}
			else if ( action == 15 )
			{
				getJourneyFormDialogHelper().openOdometerDialog( tmpForm, 0 );  // 0=start odometer
			}
			else if ( action == 13 )
			{
				Intent i = new Intent( this, FaultItemActivity.class );
				// The facility extras are added only when the form has a vehicle; otherwise the
				// fault screen opens without them.
				if ( tmpForm.facility != null )
				{
					i.putExtra( "facility_uuid", tmpForm.facility.uuid );
					i.putExtra( "open_add_dialog", true );
				}

				startActivity( i );
			}
			else if ( action == 11 )
			{
				Intent i = new Intent( this, FuelFillingActivity.class );
				i.putExtra( "journey_form_uuid", tmpForm.uuid );
				startActivity( i );
			}
			else if ( action == 12 )
			{
				Intent intent = new Intent( this, FacilityDetailsActivity.class );
				intent.putExtra( "journey_form_uuid", tmpForm.uuid );
				startActivity( intent );
			}

		}
	}

	/**
	 * Copies the odometer from the last location registered by the background geolocation manager
	 * into the item's start (type 0) or stop (any other type) field, then reloads the view.
	 */
	public void deviceOdometerRegister( JourneyFormItem journeyFormItem, int type )
	{
		TSConfig config = TSConfig.getInstance( this.getApplicationContext() );
		// The toast shows the odometer kept by TSConfig, which is read separately from the
		// location value that gets stored.
		Toast.makeText( this, String.valueOf( config.getOdometer() ), Toast.LENGTH_SHORT ).show();

		DeviceLocation deviceLocation = BackgroundGeolocationManager.getInstance().getLastRegisteredLocation();
		// With no registered location nothing is saved, although the toast has already been shown.
		if ( deviceLocation != null )
		{
			Realm realm = WeldevelApp.getRealm();
			// The item comes from a Realm query, so its fields can only be written inside a
			// transaction.
			realm.beginTransaction();
			if ( type == 0 )
				journeyFormItem.device_odometer_start = deviceLocation.odometer;
			else
				journeyFormItem.device_odometer_stop = deviceLocation.odometer;
			LogHelper.d( TAG, "device_odometer=" + deviceLocation.odometer );
			realm.commitTransaction();
			initOrReloadView();
		}
	}

	@Subscribe
	public void onMessageEvent( JourneyRequiresUpdateEvent event )
	{
		LogHelper.d( TAG, "onMessageEvent( JourneyRequiresUpdateEvent event )" );
		initOrReloadView();
	}

	@Subscribe
	public void onMessageEvent( SyncFailureEvent event )
	{
		// Only rebuilds the menu, so onCreateOptionsMenu and doOfflineCheck run again.
		invalidateOptionsMenu();
	}
}
