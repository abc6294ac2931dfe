package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.sections.auth.LoginActivity;
import com.weldevel.workfields.sections.settings.SettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.UUID;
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

    /** The screen in front is made again, as the system does when the screen turns. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate() {
        return (T) front.recreate().get();
    }

    /** Starts one of the app's launcher entries (e.g. the factory terminal), in front of what ran before. */
    public static <T extends Activity> T launch(Class<T> entry) {
        return show(Robolectric.buildActivity(entry, new Intent(Intent.ACTION_MAIN)));
    }

    /** The texts that a dialog shows, one a line. */
    public static String screenText(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    /** The apikey that the server stand-in's login hands a seed user (whose password is the username and 123). */
    public static String apikey(String seedUser) {
        try {
            return new JSONObject(callServer("POST", "https://app.fieldservice.example/api/flatapi/login",
                    new JSONObject().put("username", seedUser).put("password", seedUser + "123").toString())).getString("apikey");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of entity that the server stand-in sends the worker of apikey (as a full sync does). */
    public static JSONArray serverRows(String apikey, String entity) {
        try {
            return new JSONObject(callServer("GET", "https://app.example/api/flatapi/objects?apikey=" + apikey + "&include_entities=" + entity, null))
                    .getJSONArray(entity);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** serverRows(apikey, entity) for the logged worker. */
    public static JSONArray serverRows(String entity) {
        return serverRows(SessionManager.getInstance().getLoggedWorker().realmGet$apikey(), entity);
    }

    /** The row of entity with this uuid as the server stand-in sends it to the worker of apikey (null if it has none). */
    public static JSONObject serverRow(String apikey, String entity, String uuid) {
        JSONArray rows = serverRows(apikey, entity);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.optJSONObject(i).optString("uuid").equals(uuid)) {
                return rows.optJSONObject(i);
            }
        }
        return null;
    }

    /** serverRow(apikey, entity, uuid) for the logged worker. */
    public static JSONObject serverRow(String entity, String uuid) {
        return serverRow(SessionManager.getInstance().getLoggedWorker().realmGet$apikey(), entity, uuid);
    }

    /** Calls an endpoint of the server stand-in (as the office or another device would); its answer, which must be 200. */
    public static String callServer(String method, String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            assertEquals(url, 200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A change made elsewhere (the office's web app, another device): a mutation request to the server stand-in; its answer. */
    public static JSONObject mutate(String apikey, String entity, JSONObject row) {
        try {
            JSONObject request = new JSONObject().put("uuid", UUID.randomUUID().toString()).put("target_entity_name", entity)
                    .put("target_entity_uuid", row.getString("uuid")).put("request_content", row.toString())
                    .put("is_mobile_originated", false).put("created_at_timestamp", System.currentTimeMillis() / 1000);
            return new JSONObject(callServer("POST", "https://sync.example/api/flatapi/mutationrequest?apikey=" + apikey, request.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog shown last; it must still show. */
    public static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The dialog of the DialogFragment shown under tag, once it shows. */
    public static Dialog dialog(FragmentActivity activity, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        waitFor(tag, () -> (found[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getDialog() != null && found[0].getDialog().isShowing());
        return found[0].getDialog();
    }

    /** Presses a button of an alert dialog (the platform's or AndroidX's). */
    public static void press(Dialog dialog, int button) {
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((AlertDialog) dialog).getButton(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();   // the dialog hands the click on through its handler
    }

    /** Presses a button of the latest dialog. */
    public static void answer(int button) {
        press(latestDialog(), button);
    }

    /** Types text into the latest dialog's first field and presses its positive button. */
    public static void answer(String text) {
        Dialog dialog = latestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), EditText.class)).setText(text);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps the item at position in the latest dialog's list. */
    public static void tapListItem(int position) {
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, position, position);
    }

    /** The message that a dialog shows. */
    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first shown view that is a TextView holding the text, or of the class. */
    public static View find(View root, Object what) {
        if (!root.isShown()) {
            return null;
        }
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof TextView && ((TextView) root).getText().toString().contains((String) what)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), what);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list (a RecyclerView's child) on the screen that shows text, once it shows. */
    public static View row(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(text, () -> (found[0] = rowOrNull(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The first row of a list under view that shows text, or null. */
    public static View rowOrNull(View view, String text) {
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View hit = view instanceof RecyclerView ? (find(child, text) != null ? child : null) : rowOrNull(child, text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Taps a view that opens a context menu (as the app's list rows do) and hands back the menu its window shows. */
    public static ContextMenu contextMenu(View view) {
        view.performClick();
        try {
            Window window = ((Activity) view.getContext()).getWindow();
            Field menu = window.getClass().getDeclaredField("mContextMenu");
            menu.setAccessible(true);
            return (ContextMenu) menu.get(window);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens a destination of the screen's navigation drawer. */
    public static void drawer(Activity activity, int destination) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(destination, 0);
    }

    /** Settings, opened from the drawer. */
    public static PreferenceFragmentCompat openSettings(Activity from) {
        drawer(from, R.id.nav_settings);
        return (PreferenceFragmentCompat) follow(SettingsActivity.class).getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    public static void tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen's fragment of type (null if it has none). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Stops the work left running (by an earlier test) through the app's manager. */
    public static void stopRunningWork() {
        Workdone running = WorkdoneManager.getInstance().getOngoing();
        if (running != null) {
            WorkdoneManager.getInstance().stopWorkdone(running);
        }
    }

    /** A camera app on the device: the host's part. */
    public static void cameraApp() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }
}
