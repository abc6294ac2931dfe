/*
 * Drives the login, registration and logout screens from the launcher, plus the case where the
 * server rejects the stored apikey. Each test follows the chain of started activities (login,
 * loading, main) and checks the session and the local Realm data that result. The asked helper
 * drains every started-activity intent queued so far. Because of that, a later asked or follow
 * only sees intents started after it, and the order of these checks within a test matters.
 * fillAndSend and error fill in the register form and read a TextInputLayout's error text.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.core.model.LoggedUser;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.sections.auth.LoginActivity;
import com.weldevel.workfields.sections.auth.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import io.realm.Realm;

/** Log in, register a client company and log out against the server stand-in, from the launcher. */
public class LoginTest extends AppTest {

    @Test
    public void logInWithUsernameAndPassword() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.username, "worker");
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.login).performClick();
        // Waits until the latest toast is the login-failed string, so the wrong password has
        // actually been answered before the checks below run.
        waitFor("the failure message", () -> login.getString(R.string.msg_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A wrong password must not lead to the loading screen. asked also empties the queue, so
        // the next follow sees only intents from the second login.
        assertFalse("a wrong password went on", asked(LoadingActivity.class));
        assertNull(SessionManager.getInstance().getLoggedWorker());

        type(login, R.id.password, "worker123");
        login.findViewById(R.id.login).performClick();
        follow(LoadingActivity.class);
        MainActivity main = follow(MainActivity.class);
        assertEquals("Will Worker", main.getTitle().toString());
        assertTrue("the company's worktypes arrived", SyncTest.worktype(SyncTest.PLOUGHING) != null);
        // This id belongs to another company's worktype, which the sync must not bring to this
        // worker's device.
        assertNull("another company's worktypes stay away", SyncTest.worktype("40000000-0000-4000-8000-000000000006"));
    }

    @Test
    public void registerANewClientCompany() {
        launch();
        follow(LoginActivity.class).findViewById(R.id.register).performClick();
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.fullname, "Rita Grower");
        type(register, R.id.company_name, "Green Acres");

        // The name "admin" is already taken on the server, so registration is refused with the
        // user-exists toast.
        fillAndSend(register, "admin", "secret", "secret");
        waitFor("the user-exists message",
                () -> register.getString(R.string.msg_register_failed_user_exists).equals(ShadowToast.getTextOfLatestToast()));

        // The random UUID makes the username new on every run, so the later successful
        // registration never hits the user-exists refusal.
        String username = "rita-" + UUID.randomUUID() + "@acres.example";
        // "ab" is two characters, below the three-character minimum. The error appears on the
        // password container.
        fillAndSend(register, username, "ab", "ab");
        assertEquals(register.getString(R.string.error_msg_min_3_characters_required), error(register, R.id.password_container));
        // Mismatched passwords also put their error on the password container, not on the repeat
        // field's container.
        fillAndSend(register, username, "secret1", "secret2");
        assertEquals(register.getString(R.string.error_msg_password_mismatch), error(register, R.id.password_container));
        // Neither refused form may start the loading screen, which shows that both checks happen
        // on the device before anything is sent.
        assertFalse("a refused form was sent", asked(LoadingActivity.class));

        fillAndSend(register, username, "secret", "secret");
        follow(LoadingActivity.class);
        MainActivity main = follow(MainActivity.class);
        // This uses showedToast, which looks at every toast shown, because later toasts may have
        // replaced the success message as the latest one.
        assertTrue(ShadowToast.showedToast(register.getString(R.string.msg_register_success)));
        assertEquals("Rita Grower", main.getTitle().toString());
        Worker me = SessionManager.getInstance().getLoggedWorker();
        assertEquals(username, me.realmGet$username());
        assertTrue(me.hasRole("ROLE_ADMIN"));
        assertEquals("Green Acres", me.realmGet$company().realmGet$name());
    }

    @Test
    public void logOutFromTheDrawer() {
        MainActivity main = loginAs("worker", "worker123");
        assertFalse(asked(LoginActivity.class));
        drawer(main, R.id.nav_logout);
        follow(LoginActivity.class);
        // Logging out removes the LoggedUser row.
        assertNull(RealmForWeldevel.getRealm().where(LoggedUser.class).findFirst());
        // A fresh launch lands on the login screen again, which shows the logout persisted.
        launch();
        follow(LoginActivity.class);
    }

    @Test
    public void anApikeyTheServerRefusesWipesTheDeviceAndLogsOut() {
        loginAs("worker", "worker123");
        Realm realm = RealmForWeldevel.getRealm();
        realm.beginTransaction();   // the server has revoked the apikey this device holds
        SessionManager.getInstance().getLoggedWorker().realmSet$apikey("ak-revoked");
        realm.commitTransaction();
        // Drains the intents from logging in, so the LoginActivity followed after the push can
        // only come from the rejected apikey.
        assertFalse(asked(LoginActivity.class));

        SyncTest.push();
        follow(LoginActivity.class);
        assertNull(SessionManager.getInstance().getLoggedWorker());
        // The rejection wipes local data as well as the session: no worktypes and no workers
        // remain.
        assertEquals("the local data is wiped", 0, realm.where(Worktype.class).findAll().size());
        assertEquals(0, realm.where(Worker.class).findAll().size());
    }

    private static void fillAndSend(RegisterActivity register, String username, String password, String again) {
        type(register, R.id.username, username);
        type(register, R.id.password, password);
        ((TextInputLayout) register.findViewById(R.id.password_again_container)).getEditText().setText(again);
        register.findViewById(R.id.register).performClick();
    }

    private static String error(Activity screen, int containerId) {
        CharSequence error = ((TextInputLayout) screen.findViewById(containerId)).getError();
        // Returns null when no error is shown. assertEquals against an expected message then fails
        // with a readable difference instead of a NullPointerException.
        return error == null ? null : error.toString();
    }

    /** Whether the app has asked to start the activity (intents asked for are consumed). */
    private static boolean asked(Class<?> activity) {
        Intent intent;
        boolean found = false;
        // The loop keeps going after a match so the whole queue is consumed. Intents without an
        // explicit component never match.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            found |= intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName());
        }
        return found;
    }
}
