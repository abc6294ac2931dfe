/*
 * Shows the charter job customer, the client manager and the additional text of one
 * JourneyFormItem. onCreate loads the item from Realm by the "uuid" intent extra, and onStart
 * fills the views each time the activity becomes visible. When the client manager has a phone
 * number, tapping that text opens the dialer with it. The close menu item finishes the activity.
 */
package com.weldevel.workfields.sections.bus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.JourneyFormItem;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.WeldevelAuthRequiredActivity;

/**
 * Shows the additional charter job info
 * of a journey form item
 */
public class JourneyFormInfoActivity extends WeldevelAuthRequiredActivity {


    protected TextView textCustomer;
    protected TextView textCientManager;
    protected TextView textInfo;

    /**
     * Null when the intent had no uuid or no item matched; in that case the views keep their
     * layout defaults.
     */
    protected JourneyFormItem journeyFormItem;

    private String uuid;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_journey_form_info );

        setTitle( R.string.additional_info );

        textCustomer = (TextView) findViewById( R.id.customer_edit );
        textCientManager = (TextView) findViewById( R.id.client_manager_edit );
        textCientManager = (TextView) findViewById( R.id.client_manager_edit );
        textInfo = (TextView) findViewById( R.id.info_edit );


        uuid = getIntent().getStringExtra("uuid");
        if( uuid == null && savedInstanceState != null ) {
            uuid = savedInstanceState.getString("uuid");
        }
        LogHelper.d( WeldevelAuthRequiredActivity.class.getSimpleName(), "JourneyFormInfoActivity onCreate... uuid="+uuid );
        if( uuid != null ) {
            journeyFormItem = WeldevelApp.getRealm().where( JourneyFormItem.class )
                    .equalTo("uuid", uuid)
                    .findFirst();

            // After this, getIntent() no longer carries the uuid; only this field keeps the loaded
            // item.
            getIntent().removeExtra("uuid");
         }
    }

    @Override
    protected void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        outState.putString( "uuid", uuid );
    }

    @Override
    protected void onStart() {
        super.onStart();
        initOrReloadView();
    }

    public void initOrReloadView() {
        // Returns without touching any view when there is no item or no charter job.
        if( journeyFormItem == null || journeyFormItem.getCharter_job() == null ) {
            return;
        }

        if( journeyFormItem.getCharter_job().getCustomer() != null ) {
            textCustomer.setText(journeyFormItem.getCharter_job().getCustomer().getName());
        }

        if( journeyFormItem.getCharter_job().getClient_manager() != null ) {
            // Holds the manager's name; the phone part is appended below when there is one.
            String clientManagerText = journeyFormItem.getCharter_job().getClient_manager().getName();
            if( journeyFormItem.getCharter_job().getClient_manager().getPhone() != null ) {
                // Appends a fixed symbol and the number in brackets. A name N with phone 123 gives
                // "N (<symbol> 123)".
                clientManagerText += " (\uD83D\uDCDE " + journeyFormItem.getCharter_job().getClient_manager().getPhone() + ")";

                // The click listener is attached only when a phone number exists.
                textCientManager.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick( View view ) {

                            Intent callIntent = new Intent( Intent.ACTION_DIAL );
                            // ACTION_DIAL opens the dialer with the number filled in and needs no
                            // call permission. The number is read again from the item when the
                            // user taps.
                            callIntent.setData( Uri.parse( "tel:" + journeyFormItem.getCharter_job().getClient_manager().getPhone() ) );
                            startActivity( callIntent );
                        }
                    }
                );
            }

            textCientManager.setText( clientManagerText );
        }

        textInfo.setText( journeyFormItem.getCharter_job().getAdditional() );

    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate( R.menu.close_menu, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();

        // The close item finishes the activity; every other item goes to the default handling.
        if( id == R.id.action_close ) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
