package com.weldevel.workfields;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.sections.auth.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

/** Runs the app from its launcher against the server stand-in, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshDevice() {
        Realm realm = RealmForWeldevel.getRealm();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        EventBus.getDefault().removeAllStickyEvents();
        ((Runnable) System.getProperties().get("server.StubServer.reset")).run();
        try {   // FileProvider keeps the roots of the first test's data folder; each test has its own
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's process ends with the test: its screens go, so that none of them hears the next test's events. */
    @After
    public void closeApp() {
        if (front != null && !front.get().isDestroyed()) {
            front.pause().stop().destroy();
        }
        for (ActivityController<? extends Activity> screen : behind) {
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        front = null;
        behind.clear();
    }

    /** Lets the main looper and the app's background work (network, sync threads) run until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static ActivityController<? extends Activity> front;
    private static final Deque<ActivityController<? extends Activity>> behind = new ArrayDeque<>();

    /** Starts the app from its launcher. */
    public static MainActivity launch() {
        front = null;
        behind.clear();
        return show(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)));
    }

    private static <T extends Activity> T show(ActivityController<T> next) {
        if (front != null && !front.get().isFinishing()) {
            front.pause().stop();
            behind.push(front);
        }
        front = next;
        return next.setup().get();
    }

    /**
     * Waits until the app asks the system to start the expected activity (from any context), then starts it as the
     * system would, in front of the one before; the intents asked for before it are passed by.
     */
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent[] found = new Intent[1];
        waitFor(expected.getSimpleName(), () -> {
            Intent intent;
            while (found[0] == null && (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return show(Robolectric.buildActivity(expected, found[0]));
    }

    /** Logs in from the launcher with username and password, through the first sync, back to the launcher screen. */
    public static MainActivity loginAs(String username, String password) {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        follow(LoadingActivity.class);
        return follow(MainActivity.class);
    }

    /** The texts that the screen shows, one a line. */
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (shown.length() > 0 || hint != null) {
                text.append(shown.length() > 0 ? shown : "[" + hint + "]").append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Starts an activity for an intent from outside the app (e.g. the NFC hardware's), in front of the one before, as the system does. */
    public static <T extends Activity> T deliver(Class<T> activity, Intent intent) {
        return show(Robolectric.buildActivity(activity, intent));
    }

    /** The row of entity with this uuid as the server stand-in holds it for the logged worker (null if it has none). */
    public static JSONObject serverRow(String entity, String uuid) {
        String apikey = SessionManager.getInstance().getLoggedWorker().realmGet$apikey();
        try (InputStream in = new URL("https://app.example/api/flatapi/objects?apikey=" + apikey + "&include_entities=" + entity).openStream()) {
            JSONArray rows = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray(entity);
            for (int i = 0; i < rows.length(); i++) {
                if (rows.getJSONObject(i).getString("uuid").equals(uuid)) {
                    return rows.getJSONObject(i);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** follow(expected) for a screen that the one in front started for a result (it is its calling activity). */
    public static <T extends Activity> T followForResult(Class<T> expected) {
        Activity caller = front.get();
        T called = follow(expected);
        shadowOf(called).setCallingActivity(caller.getComponentName());
        return called;
    }

    /**
     * The screen in front ends (it finished itself, or finishes now as on the back key) and the one behind it comes back
     * to the front, handed the result if it had asked for one.
     */
    public static Activity back() {
        Activity gone = front.get();
        if (!gone.isFinishing()) {
            gone.finish();
        }
        front.pause().stop().destroy();
        do {
            front = behind.pop();
        } while (front.get().isFinishing());
        Activity previous = front.restart().get();
        if (gone.getCallingActivity() != null) {
            shadowOf(previous).receiveResult(gone.getIntent(), shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
        }
        front.resume();
        return previous;
    }

    /** Starts one of the app's launcher entries (e.g. the factory terminal), in front of what ran before. */
    public static <T extends Activity> T launch(Class<T> entry) {
        return show(Robolectric.buildActivity(entry, new Intent(Intent.ACTION_MAIN)));
    }

    /** The texts that a dialog shows, one a line. */
    public static String screenText(android.app.Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }
}
