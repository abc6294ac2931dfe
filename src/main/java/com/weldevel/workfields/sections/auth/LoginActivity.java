/*
 * Builds the login screen from a view binding and hides the logo in landscape. The pinpad button
 * is shown only when a company key is stored or the saved usage pattern is 1. Every button gets a
 * listener object built with this activity. loginSubmit reads the username and password fields at
 * call time and passes them through doUsernamePasswordLogin to remoteAuth from the base activity.
 * Setup sits in onCreateInit, which onCreate calls after the superclass runs, so subclasses run
 * the same setup.
 */
package com.weldevel.workfields.sections.auth;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.databinding.ActivityLoginBinding;
import com.weldevel.workfields.manager.DeviceAndSystemManager;

public class LoginActivity extends WeldevelBaseActivity {

    private ActivityLoginBinding binding;
    public static String TAG = "LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LogHelper.d(TAG, "factory=false");

        onCreateInit();
    }

    /**
     * Inflates the login layout and attaches every listener; the binding stays null until this
     * runs, and RegisterActivity runs it too through super.onCreate.
     */
    protected void onCreateInit(){

        LogHelper.d(TAG, "lifecycle, onCreate");
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.logo.setVisibility(View.GONE);
        }

        String companyApikey = DeviceAndSystemManager.getInstance().getCompanyApikey(this);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        // A missing key reads as 0, which hides the pinpad unless a company key exists.
        int deviceUsagePattern = prefs.getInt("DEVICE_USAGE_PATTERN", 0);

        // pinpad login is offered when a company key is set or the usage pattern is 1
        if(companyApikey == null && deviceUsagePattern != 1) {
            binding.pinpad.setVisibility(View.GONE);
        } else {
            binding.pinpad.setVisibility(View.VISIBLE);
            binding.pinpad.setOnClickListener(new OpenPinpadLoginListener(this));
        }
        binding.login.setOnClickListener(new SubmitLoginListener(this));
        binding.register.setOnClickListener(new OpenRegisterListener(this));
        binding.langEn.setOnClickListener(new SwitchToEnglishListener(this));
        binding.langEt.setOnClickListener(new SwitchToEstonianListener(this));
        binding.langRu.setOnClickListener(new SwitchToRussianListener(this));
        binding.langLv.setOnClickListener(new SwitchToLatvianListener(this));

    }

    /**
     * Needs onCreateInit to have set the binding; empty fields are passed on as empty strings with
     * no check here.
     */
    public void loginSubmit(){
        doUsernamePasswordLogin(binding.username.getText().toString(), binding.password.getText().toString());
    }

    /**
     * Sends the credentials straight to remoteAuth without local validation.
     */
    @Override
    public void doUsernamePasswordLogin(String username, String password) {
        remoteAuth(username, password);
    }

}
