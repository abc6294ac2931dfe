/*
 * Lists a vehicle's details as label/value rows in a table. The vehicle is taken from the active
 * journey form, or, failing that, looked up by the "facility_uuid" extra. initView adds the plate
 * number, then optional fields parsed from the vehicle's params_json, then the fuel card info,
 * each through addRow.
 */
package com.weldevel.workfields.sections.bus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.manager.JourneyManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.FacilityRepository;

import org.json.JSONException;
import org.json.JSONObject;

public class FacilityDetailsActivity extends DrawerAwareActivity
{
	public static final String TAG = "FacilityDetailsActivity";

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_facility_details );
		initDrawer( (Toolbar) findViewById( R.id.toolbar ) );

		// The active journey form's vehicle takes precedence over the extra; when neither yields a
		// vehicle, the table stays empty.
		JourneyForm journeyForm = JourneyManager.getInstance().getActiveJourneyForm();

		TableLayout tableLayout = (TableLayout) findViewById( R.id.main_table_layout );

		if ( journeyForm != null && journeyForm.facility != null )
		{
			initView( tableLayout, journeyForm.facility );
		}
		else
		{
			String uuid = getIntent().getStringExtra( "facility_uuid" );
			if ( uuid != null )
			{
				Worker worker = SessionManager.getInstance().getActiveWorker();
				Facility facility = new FacilityRepository( worker ).getByUuid( uuid );
				if ( facility != null )
				{
					initView( tableLayout, facility );
				}
			}
		}
	}

	/**
	 * Rows appear in a fixed order: plate first, each JSON key only if present, fuel card last.
	 */
	public void initView( TableLayout tableLayout, Facility facility )
	{
		String params_json = facility.params_json;

		addRow( tableLayout, getString( R.string.plate_number ) + ":", facility.reg_number );

		try
		{
			// Malformed JSON throws here, before any JSON row is added; getString renders numeric
			// values as text, e.g. 12 becomes "12".
			JSONObject jsonObject = new JSONObject( params_json );

			if ( jsonObject.has( "manufacturer" ) )
				addRow( tableLayout, getString( R.string.manufacturer ) + ":", jsonObject.getString( "manufacturer" ) );

			if ( jsonObject.has( "model" ) )
				addRow( tableLayout, getString( R.string.model ) + ":", jsonObject.getString( "model" ) );

			if ( jsonObject.has( "total_places" ) )
				addRow( tableLayout, getString( R.string.total_places ) + ":", jsonObject.getString( "total_places" ) );

			if ( jsonObject.has( "standing_places" ) )
				addRow( tableLayout, getString( R.string.standing_places ) + ":", jsonObject.getString( "standing_places" ) );

			if ( jsonObject.has( "seating_places" ) )
				addRow( tableLayout, getString( R.string.seating_places ) + ":", jsonObject.getString( "seating_places" ) );

			if ( jsonObject.has( "production_year" ) )
				addRow( tableLayout, getString( R.string.production_year ) + ":", jsonObject.getString( "production_year" ) );

			if ( jsonObject.has( "doors" ) )
				addRow( tableLayout, getString( R.string.doors_count ) + ":", jsonObject.getString( "doors" ) );

			if ( jsonObject.has( "length" ) )
				addRow( tableLayout, getString( R.string.length ) + ":", jsonObject.getString( "length" ) );
		}
		catch ( JSONException | NullPointerException e )
		{
			LogHelper.d( TAG, "JSONException=" + e.toString() );
		}

		// Outside the try block, so the fuel card row still appears when params_json cannot be
		// parsed.
		if ( facility.fuel_card_info != null )
			addRow( tableLayout, getString( R.string.fuel_card_info ) + ":", facility.fuel_card_info );

	}

	/**
	 * Builds one row from a label and a prepared value view and appends it to the end of the
	 * table.
	 */
	public void addRow( TableLayout tableLayout, String propertyName, TextView textView )
	{
		TableRow row = new TableRow( this );
		row.setLayoutParams( new TableRow.LayoutParams( TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT ) );

		TextView intro = new TextView( this );
		intro.setText( propertyName );
		intro.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18 );
		intro.setLayoutParams( new TableRow.LayoutParams( TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT ) );

		// With zero widths, the weights split the row 4:2, so the label takes two thirds and the
		// value one third.
		TableRow.LayoutParams lp = new TableRow.LayoutParams( 0, TableLayout.LayoutParams.WRAP_CONTENT, 4f );
		row.addView( intro, lp );

		textView.setLayoutParams( new TableRow.LayoutParams( TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT ) );
		lp = new TableRow.LayoutParams( 0, TableLayout.LayoutParams.WRAP_CONTENT, 2f );
		// setMargins takes pixels: 13 top, 17 right, 9 bottom, none on the left.
		lp.setMargins( 0, 13, 17, 9 );

		row.addView( textView, lp );
		tableLayout.addView( row, new TableLayout.LayoutParams( TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT ) );
	}

	/**
	 * Wraps a plain string in a bold 18sp TextView so every value row has the same look.
	 */
	public void addRow( TableLayout tableLayout, String propertyName, String propertyValue )
	{
		TextView textView = new TextView( this );
		textView.setText( propertyValue );
		textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18 );
		textView.setTypeface( null, Typeface.BOLD );
		addRow( tableLayout, propertyName, textView );
	}

}
