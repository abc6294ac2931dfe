/*
 * Dialogs for editing a journey form and its items, each paired with a public setter that persists
 * the value. Each open*Dialog builds an EditText filled with the current value and, on Save, calls
 * the matching set* method; Cancel does nothing. Every setter follows the same order: capture the
 * object in a JsonDiff, change it inside a Realm transaction, record the after-state, broadcast a
 * mutation request for the logged worker, then post a SimpleListUpdateEvent so lists redraw. The
 * setters can also be called directly, without their dialogs.
 */
package com.weldevel.workfields.sections.bus;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.event.SimpleListUpdateEvent;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * JourneyForm management
 */
public class JourneyFormDialogHelper {

	/**
	 * Used to build the dialogs and their views and to read string resources, for the helper's
	 * whole lifetime.
	 */
	Context mContext;
	
	public JourneyFormDialogHelper( Context context ){
		mContext = context;
	}
	
	
	/**
	 * The field accepts signed decimals; when no mileage is stored the field starts empty. The
	 * typed text is turned into a double by ConversionHelper.stringToDouble before saving.
	 */
	protected void openItemMileageDialog( JourneyFormItem journeyformitem ){
		final JourneyFormItem item=journeyformitem;
		
		final EditText txtEdit = new EditText(mContext);
		txtEdit.setInputType( InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL );
		if ( journeyformitem.realmGet$reported_mileage() != null )
			txtEdit.setText( String.valueOf(journeyformitem.realmGet$reported_mileage()) );
	
		String title= mContext.getString( R.string.report_mileage );

		//  "Save" stores the mileage, "Cancel" closes dialog
		new AlertDialog.Builder(mContext)
        .setTitle(title)
        .setView(txtEdit)
        .setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	double mileage = ConversionHelper.stringToDouble( txtEdit.getText().toString() );
                setItemMileage( item, mileage );
            }
        })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            }
        })
        .show();
	}

    /**
     * The diff is created from the item before the transaction, so it holds the mileage as it was
     * before the change.
     */
    public void setItemMileage( JourneyFormItem item, double mileage ){

    	Worker logged_worker = SessionManager.getInstance().getLoggedWorker();

        // register modification
        final JsonDiff diff = new JsonDiff( item, "JourneyFormItem" );
        
        Realm realm = WeldevelApp.getRealm();
		realm.beginTransaction();
		final JourneyFormItem journeyformitem=item;
		
		journeyformitem.realmSet$reported_mileage( mileage );
		
		
		realm.commitTransaction();
         
        
        diff.setObjectAfter( item );
        
        // add to the log
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest( diff, logged_worker );

        // Posted last, after the change is committed and broadcast, so list subscribers redraw
        // with the stored value.
        EventBus.getDefault().post( new SimpleListUpdateEvent() ); 
    }
    
	/**
	 * Free text with no input type. The message appends the sheet number, e.g. sheet 12 gives the
	 * journey form label followed by " #12".
	 */
	protected void openDriverNotesDialog( JourneyForm journeyform ){
		final JourneyForm form = journeyform;
		
		final EditText txtEdit = new EditText(mContext);
		txtEdit.setText( journeyform.realmGet$driver_notes() );
	
		String title= mContext.getString( R.string.driver_notes );
		String message= mContext.getString( R.string.journey_form ) ;
		message=message + " #" + form.realmGet$sheet_number();		

		//  "Save" stores the notes, "Cancel" closes dialog
		new AlertDialog.Builder(mContext)
        .setTitle(title)
        .setMessage(message)
        .setView(txtEdit)
        .setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                setDriverNotes( form, txtEdit.getText().toString() );
            }
        })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            }
        })
        .show();
	}
    
    /**
     * The text is stored as typed, an empty field included; same diff, transaction and broadcast
     * order as setItemMileage.
     */
    public void setDriverNotes( JourneyForm form, String notes ){

    	Worker logged_worker = SessionManager.getInstance().getLoggedWorker();

        // register modification
        final JsonDiff diff = new JsonDiff( form, "JourneyForm" );
        
        Realm realm = WeldevelApp.getRealm();
		realm.beginTransaction();
		final JourneyForm journeyform=form;
		journeyform.realmSet$driver_notes( notes );
		realm.commitTransaction();
         
        
        diff.setObjectAfter( form );
        
        // add to the log
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest( diff, logged_worker );

        EventBus.getDefault().post( new SimpleListUpdateEvent() ); 
    }
    
	/**
	 * stop_or_start picks the field: 0 for start, 1 for stop. Only 0 and 1 fill in the current
	 * value, and every value but 0 gets the end title. Input allows signed whole numbers, parsed
	 * to a double on save.
	 */
	protected void openOdometerDialog( JourneyForm journeyform, int stop_or_start ){
		final JourneyForm form = journeyform;
		final int where = stop_or_start;
		
		final EditText txtEdit = new EditText(mContext);
		txtEdit.setInputType( InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED );
		if ( stop_or_start == 0 )
			txtEdit.setText( String.valueOf(journeyform.realmGet$start_odometer()) );
		else if ( stop_or_start == 1 )
			txtEdit.setText( String.valueOf(journeyform.realmGet$stop_odometer()) );
	
		String title="";
		if ( stop_or_start == 0 )
			title= mContext.getString( R.string.add_odometer_value_at_start );
		else
			title= mContext.getString( R.string.add_odometer_value_at_end );
		
		
		String message= mContext.getString( R.string.journey_form );
		message=message + " #" + form.realmGet$sheet_number();		

		//  "Save" stores the odometer value, "Cancel" closes dialog
		new AlertDialog.Builder(mContext)
        .setTitle(title)
        .setMessage(message)
        .setView(txtEdit)
        .setPositiveButton("Save", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	double odometer = ConversionHelper.stringToDouble( txtEdit.getText().toString() );
                setOdometer( form, odometer, where );
            }
        })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            }
        })
        .show();
	}
    
    /**
     * 0 writes the start odometer and its timestamp; any other value writes the stop pair. For
     * example, setOdometer(form, 12345, 1) sets stop_odometer to 12345.0 and stamps
     * stop_odometer_timestamp with the current time.
     */
    public void setOdometer( JourneyForm form, double odometer, int stop_start ){

    	Worker logged_worker = SessionManager.getInstance().getLoggedWorker();

        // register modification
        final JsonDiff diff = new JsonDiff( form, "JourneyForm" );
        
        Realm realm = WeldevelApp.getRealm();
		realm.beginTransaction();
		final JourneyForm journeyform=form;
		if ( stop_start == 0 ){
			journeyform.realmSet$start_odometer( odometer );
			journeyform.realmSet$start_odometer_timestamp( TimeUtils.getCurrentTimestamp() );
		}
		else{
			journeyform.realmSet$stop_odometer( odometer );
			journeyform.realmSet$stop_odometer_timestamp( TimeUtils.getCurrentTimestamp() );
		}
		
		
		realm.commitTransaction();
         
        
        diff.setObjectAfter( form );
        
        // add to the log
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest( diff, logged_worker );

        EventBus.getDefault().post( new SimpleListUpdateEvent() ); 
    }     
    
}
