/*
 * Base activity that wires a navigation drawer and routes its menu items to the app's screens.
 * Subclasses call one of the initDrawer overloads after setting their content view, since both
 * look up drawer_layout and nav_view. The back key first closes an open drawer. A selected item
 * either logs out or starts the matching activity and then closes the drawer.
 */
package com.weldevel.workfields;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.weldevel.workfields.sections.bus.FaultItemActivity;
import com.weldevel.workfields.sections.done.DoneActivity;
import com.weldevel.workfields.sections.folder.FolderActivity;
import com.weldevel.workfields.sections.fuelfilling.FuelFillingActivity;
import com.weldevel.workfields.sections.inspection.InspectionCaseActivity;
import com.weldevel.workfields.sections.map.MapActivity;
import com.weldevel.workfields.sections.myprofile.MyProfileActivity;
import com.weldevel.workfields.sections.nfc.NfcActivity;
import com.weldevel.workfields.sections.settings.SettingsActivity;
import com.weldevel.workfields.sections.signing.SigningActivity;
import com.weldevel.workfields.sections.todo.TodoActivity;
import com.weldevel.workfields.sections.transport.TransportActivity;

public class DrawerAwareActivity extends WeldevelAuthRequiredActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Provide this if activity contains a toolbar with menu
     */
    protected void initDrawer(Toolbar toolbar) {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        toggle.setDrawerIndicatorEnabled(true);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Sets only the item listener, with no toolbar toggle; the looked-up drawer is not used.
     */
    protected void initDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Layouts without a drawer_layout get plain back behaviour; an open drawer consumes the
        // first back press.
        if(drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Logout returns at once, without closing the drawer.
        if(id == R.id.nav_logout) {
            doLogoutAndGoLoginPage();
            return true;
        }

        // Ids not listed start nothing but still close the drawer. Each screen starts from the
        // application context.
        if (id == R.id.nav_fuel_filling) {
            startActivity(new Intent(getApplicationContext(), FuelFillingActivity.class));
        } else if (id == R.id.nav_folders) {
            startActivity(new Intent(getApplicationContext(), FolderActivity.class));
        } else if (id == R.id.nav_home) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else if (id == R.id.nav_my_profile) {
            startActivity(new Intent(getApplicationContext(), MyProfileActivity.class));
        } else if (id == R.id.nav_finished_works) {
            startActivity(new Intent(getApplicationContext(), DoneActivity.class));
        } else if (id == R.id.nav_plans_and_schedules) {
            startActivity(new Intent(getApplicationContext(), TodoActivity.class));
        } else if (id == R.id.nav_map) {
            startActivity(new Intent(getApplicationContext(), MapActivity.class));
        } else if (id == R.id.nav_nfc) {
            startActivity(new Intent(getApplicationContext(), NfcActivity.class));
        } else if (id == R.id.nav_signing) {
            startActivity(new Intent(getApplicationContext(), SigningActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
        } else if (id == R.id.nav_transport) {
            startActivity(new Intent(getApplicationContext(), TransportActivity.class));
        } else if (id == R.id.nav_about) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
        } else if (id == R.id.nav_machine_faults) {
            startActivity(new Intent(getApplicationContext(), FaultItemActivity.class));
        } else if (id == R.id.nav_machine_inspections) {
            startActivity(new Intent(getApplicationContext(), InspectionCaseActivity.class));
        }

        // This lookup assumes the layout has a drawer_layout; a null result here throws. Returning
        // true marks the item as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
