/*
 * Shows a message screen whose button opens the system location settings, and on each start moves
 * on to MainActivity once the inherited gpsRequirementsMetCheck returns true, so coming back from
 * settings with location on continues the flow.
 */
package com.weldevel.workfields;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

public class IntermediateMessageActivity extends WeldevelBaseActivity {

	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intermediate_message);

		Button button = (Button) findViewById(R.id.gps_btn);
	    button.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	// Opens the platform's location source settings screen.
	        	Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	        	startActivity(intent);
	        }
	    });
	}
	
	
    @Override
	protected void onStart() {
	    super.onStart();
		if (this.gpsRequirementsMetCheck()) {

			startActivity(new Intent(getApplicationContext(), MainActivity.class));		
		}
    }
}
