/*
 * Logs in as the admin and, for each row of a table pairing a drawer menu id with an activity
 * class, opens that drawer destination and follows the activity the app asks the system to start.
 * It then checks that the screen has not finished itself and shows some text. Every destination is
 * opened from the same launcher screen object, even though the base class's stack then has the
 * previous destination in front.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.weldevel.workfields.sections.done.DoneActivity;
import com.weldevel.workfields.sections.folder.FolderActivity;
import com.weldevel.workfields.sections.fuelfilling.FuelFillingActivity;
import com.weldevel.workfields.sections.bus.FaultItemActivity;
import com.weldevel.workfields.sections.inspection.InspectionCaseActivity;
import com.weldevel.workfields.sections.map.MapActivity;
import com.weldevel.workfields.sections.myprofile.MyProfileActivity;
import com.weldevel.workfields.sections.nfc.NfcActivity;
import com.weldevel.workfields.sections.settings.SettingsActivity;
import com.weldevel.workfields.sections.signing.SigningActivity;
import com.weldevel.workfields.sections.todo.TodoActivity;
import com.weldevel.workfields.sections.transport.TransportActivity;

import org.junit.Test;

/** Every drawer destination opens its screen for a logged worker. */
public class DrawerTest extends AppTest {

    /**
     * Each row holds a drawer item id and the activity its selection must start. Adding a
     * destination needs only a new row here.
     */
    private static final Object[][] DESTINATIONS = {
            {R.id.nav_home, MainActivity.class},
            {R.id.nav_finished_works, DoneActivity.class},
            {R.id.nav_plans_and_schedules, TodoActivity.class},
            {R.id.nav_folders, FolderActivity.class},
            {R.id.nav_map, MapActivity.class},
            {R.id.nav_nfc, NfcActivity.class},
            {R.id.nav_signing, SigningActivity.class},
            {R.id.nav_fuel_filling, FuelFillingActivity.class},
            {R.id.nav_transport, TransportActivity.class},
            {R.id.nav_machine_faults, FaultItemActivity.class},
            {R.id.nav_machine_inspections, InspectionCaseActivity.class},
            {R.id.nav_settings, SettingsActivity.class},
            {R.id.nav_my_profile, MyProfileActivity.class},
            {R.id.nav_about, AboutActivity.class},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void everyDrawerDestinationOpensItsScreen() {
        MainActivity main = loginAs("admin", "admin123");
        for (Object[] destination : DESTINATIONS) {
            drawer(main, (Integer) destination[0]);
            // follow() passes over any other start intents queued before the expected one, so a
            // destination that first starts a helper activity still passes. The cast is unchecked
            // because the table holds plain Objects.
            Activity screen = follow((Class<? extends Activity>) destination[1]);
            assertFalse(destination[1] + " closed itself", screen.isFinishing());
            // screenText keeps only visible TextViews that have a text or a hint. An empty string
            // therefore means the screen shows no visible text at all.
            assertFalse(destination[1] + " shows nothing", screenText(screen).isEmpty());
        }
    }
}
