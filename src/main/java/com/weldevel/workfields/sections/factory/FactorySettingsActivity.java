package com.weldevel.workfields.sections.factory;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;

import com.weldevel.workfields.R;
import com.weldevel.workfields.sections.settings.SettingsActivity;

/**
 * Settings opened from the factory terminal by an admin (FactoryFrontpageActivity): SettingsActivity,
 * company device loading included, with its drawer locked, so the page leads back to the terminal only.
 */
public class FactorySettingsActivity extends SettingsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }
}
