package com.weldevel.workfields;

import android.content.Intent;
import android.os.Bundle;

import com.weldevel.core.helper.LogHelper;

public class WeldevelAuthRequiredActivity extends WeldevelBaseActivity {

    public static final String TAG = "WeldevelAuthRequiredActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d(TAG, "onCreate");

        if (gpsRequirementsMetCheck()) {

            authenticationCheck(); // make sure we're still logged in, if not, force login

        } else {

            Intent intent = new Intent(getApplicationContext(), IntermediateMessageActivity.class);
            intent.putExtra("message", getString(R.string.gps_required_but_not_enabled));
            startActivity(intent);

        }

        handleAppTitle();
    }

    @Override
    protected void onResume() {
        super.onResume(); // Always call the superclass method first
        authenticationCheck(); // make sure we're still logged in, if not, force login
    }

    @Override
    protected void onStart() {
        super.onStart();
        authenticationCheck(); // make sure we're still logged in, if not, force login
    }

    public void handleAppTitle()  {

        //
        // Make sure App Bar displays the user's name
        //

        if (getLoggedUser() != null) {
            setTitle(getLoggedUser().getWorker().getFullname());
        }
    }



}
