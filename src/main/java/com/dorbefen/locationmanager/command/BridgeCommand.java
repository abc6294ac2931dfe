/*
 * Receives commands from the bridge as JSON arrays, queues them in a shared static list and runs
 * them strictly one after another. enqueue parses a single command or a batch into the list under
 * its lock, then starts draining only if no drain is already running. drainQueue removes the head,
 * hands it to the background thread pool, and is called again from that command's result callback,
 * so the next command starts only after the previous one reports success or error. run maps the
 * command name to a handler, which checks the argument and calls the geolocation, config, tracking
 * or log APIs.
 */
package com.dorbefen.locationmanager.command;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.BackgroundGeolocation;
import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;
import com.dorbefen.locationmanager.data.SQLQuery;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.location.TSLocation;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.service.TrackingService;
import com.dorbefen.tslocationmanager.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command received from the bridge. Commands are queued and executed one at a time
 * on the background thread pool.
 */

public class BridgeCommand implements Runnable {

    public static final String TAG = Application.BICbB("");
    private static final String PREFIX = Application.BICbB("");

    /**
     * Shared by all instances and also used as the lock guarding adds and removals; entries stay
     * in arrival order and the head runs next.
     */
    private static final List<BridgeCommand> pendingCommands = new ArrayList<>();
    // True while the queue is being drained.
    private static final AtomicBoolean processing = new AtomicBoolean(false);

    /**
     * Reports the outcome of one command back to the drain loop; each executed command has to
     * trigger one of these calls, otherwise drainQueue is never re-entered, processing stays true
     * and later enqueues never start a drain.
     */
    interface ResultCallback {
        void onSuccess();
        void onError(CommandException error);
    }

    /**
     * Inner exception keeping the failure text in its own field; toString prepends a fixed prefix,
     * and that string is what gets logged.
     */
    class CommandException extends Exception {
        private String message;

        CommandException(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return Application.BICbB("") + message;
        }
    }

    private String command;
    /**
     * Stays null when the JSON array holds only the command name; handlers that need an argument
     * reject null through checkArgumentType.
     */
    private Object argument = null;
    /**
     * Held weakly so a queued command does not keep the context alive; getContext turns a cleared
     * reference into a CommandException.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set by execute before the command is submitted, so run and every handler can rely on it
     * being non-null.
     */
    private ResultCallback callback;

    /**
     *
     * Construct a command from its JSON form.
     *
     * @param data  [<command>, [<argument>]]
     */
    private BridgeCommand(JSONArray data) throws CommandException {
        super();

        try {
            // getString fails on an empty array, which becomes a CommandException; any element
            // after the second is ignored.
            command = data.getString(0);
            if (data.length() > 1) {
                argument = data.get(1);
            }
        } catch (JSONException e) {
            throw new CommandException(Application.BICbB(""));
        }
    }

    /**
     * Parse failures are logged and the command dropped, so one bad entry in a batch does not stop
     * the others from being queued.
     */
    private static void enqueueOne(JSONArray jsonCommand) {
        try {
            BridgeCommand command = new BridgeCommand(jsonCommand);
            pendingCommands.add(command);
        } catch (BridgeCommand.CommandException e) {
            TSLog.logger.error(TSLog.error(e.toString()), e);
        }
    }

    public static void enqueue(Context context, JSONArray data) {
        synchronized (pendingCommands) {
            try {
                // The type of the first element picks the form: [["a"],["b",x]] is a batch of two
                // commands, while ["a",x] is one command. An empty array makes get(0) throw, which
                // is logged below.
                if (data.get(0).getClass() == JSONArray.class) {
                    int length = data.length();
                    for (int i = 0; i < length; i++) {
                        JSONArray jsonCommand = data.getJSONArray(i);
                        enqueueOne(jsonCommand);
                    }
                } else {
                    enqueueOne(data);
                }
            } catch (JSONException e) {
                TSLog.logger.error(TSLog.error(Application.BICbB("") + e.getMessage()));
            }
        }

        // Only the caller that flips the flag from false to true starts draining; while a drain is
        // running, new commands are just appended and picked up by that drain.
        if (processing.compareAndSet(false, true)) {
            drainQueue(context);
        }
    }

    private static void drainQueue(Context context) {
        List<BridgeCommand> commands = pendingCommands;
        // The emptiness check and the flag reset happen under the same lock that enqueue holds
        // while adding.
        synchronized (commands) {
            if (commands.isEmpty()) {
                processing.set(false);
                return;
            }
            BridgeCommand cmd = commands.remove(0);
            // The next drain is triggered from the callback rather than a loop here, so commands
            // run in order even though each executes on a pool thread and may finish
            // asynchronously.
            cmd.execute(context, new ResultCallback() {
                @Override public void onSuccess() {
                    drainQueue(context);
                }
                @Override public void onError(CommandException error) {
                    TSLog.logger.error(TSLog.error(error.toString() + Application.BICbB("")), error);
                    drainQueue(context);
                }
            });
        }
    }

    /**
     * Execute the command on a background thread.
     */
    private void execute(Context context, ResultCallback callback) {
        this.contextRef = new WeakReference<>(context);
        this.callback = callback;
        // The command itself is the Runnable, so run executes on a pool thread, not on the
        // caller's.
        BackgroundGeolocation.getThreadPool().execute(this);
    }

    @Override
    public void run() {
        TSLog.logger.info(Application.BICbB("") + command + Application.BICbB("") + argument + Application.BICbB(""));

        // CommandException and any RuntimeException, such as a ClassCastException from a geofence
        // field, are turned into onError, so a failing command still advances the queue.
        try {
            if (command.equalsIgnoreCase(Application.BICbB(""))) {
                stop();
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                setTrackingMode(1);
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                setTrackingMode(0);
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                changePace();
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                updateConfig();
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                addGeofence();
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                addGeofences();
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                removeGeofence();
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                removeGeofences();
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                uploadLog();
            } else if (command.equalsIgnoreCase(Application.BICbB(""))) {
                destroyLog();
            } else {
                // An unrecognised name fails with the name appended to the message.
                callback.onError(new CommandException(Application.BICbB("") + command));
            }
        } catch (CommandException e) {
            callback.onError(e);
        } catch (RuntimeException e) {
            callback.onError(new CommandException(e.toString()));
        }
    }

    private void stop() throws CommandException {
        // Completion is reported through the TSCallback, so the queue waits until stop finishes.
        BackgroundGeolocation.getInstance(getContext()).stop(new TSCallback() {
            @Override public void onSuccess() {
                callback.onSuccess();
            }
            @Override public void onFailure(String error) {
                callback.onError(new CommandException(error));
            }
        });
    }

    private void changePace() throws CommandException {
        checkArgumentType(Boolean.class);
        Context context = getContext();
        final BackgroundGeolocation bgGeo = BackgroundGeolocation.getInstance(context);
        final TSConfig config = TSConfig.getInstance(context);

        boolean isMoving = (Boolean) argument;
        // Skips the call when the stored motion state already matches, e.g. a request of true
        // while the config already reports moving.
        if (config.getIsMoving() != isMoving) {
            bgGeo.changePace(isMoving, new TSCallback() {
                @Override public void onSuccess() {
                    callback.onSuccess();
                }
                // A failure from changePace is passed on as success, so the queue moves on without
                // an error being logged.
                @Override public void onFailure(String error) {
                    callback.onSuccess();
                }
            });
        } else {
            // Already in the requested motion state
            callback.onSuccess();
        }
    }

    private void updateConfig() throws CommandException {
        checkArgumentType(JSONObject.class);
        TSConfig config = TSConfig.getInstance(getContext());
        // Applies the object and reports success right away; nothing here waits for a later
        // result.
        config.updateWithJSONObject((JSONObject) argument);
        callback.onSuccess();
    }

    private void addGeofence() throws CommandException {
        checkArgumentType(JSONObject.class);
        try {
            // A missing or mistyped field throws JSONException or TSGeofence.Exception, which is
            // reported as a command error rather than thrown.
            BackgroundGeolocation.getInstance(getContext()).addGeofence(
                    parseGeofence((JSONObject) argument)
            );
            callback.onSuccess();
        } catch (JSONException | TSGeofence.Exception e) {
            callback.onError(new CommandException(e.getMessage()));
        }
    }

    private void addGeofences() throws CommandException {
        checkArgumentType(JSONArray.class);

        JSONArray data = (JSONArray) argument;
        List<TSGeofence> geofences = new ArrayList<>();

        // All entries are parsed before anything is added; the first bad entry reports an error
        // and returns, so none of the batch is added.
        for (int i=0; i<data.length(); i++) {
            try {
                TSGeofence geofence = parseGeofence(data.getJSONObject(i));
                geofences.add(geofence);
            } catch (JSONException | TSGeofence.Exception e) {
                callback.onError(new CommandException(e.getMessage()));
                return;
            }
        }
        BackgroundGeolocation.getInstance(getContext()).addGeofences(geofences, new TSCallback() {
            @Override public void onSuccess() {
                callback.onSuccess();
            }
            @Override public void onFailure(String error) {
                callback.onError(new CommandException(error));
            }
        });
    }

    /**
     * Only keys present in the object reach the builder; absent ones keep the builder's defaults,
     * and build decides whether the result is accepted.
     */
    private static TSGeofence parseGeofence(JSONObject data) throws JSONException, TSGeofence.Exception {
        TSGeofence.Builder builder = new TSGeofence.Builder();
        if (data.has(Application.BICbB(""))) {
            builder.setIdentifier(data.getString(Application.BICbB("")));
        }
        if (data.has(Application.BICbB(""))) {
            builder.setLatitude(data.getDouble(Application.BICbB("")));
        }
        if (data.has(Application.BICbB(""))) {
            builder.setLongitude(data.getDouble(Application.BICbB("")));
        }
        if (data.has(Application.BICbB(""))) {
            builder.setRadius((float) data.getDouble(Application.BICbB("")));
        }
        if (data.has(Application.BICbB(""))) {
            // Direct casts need the JSON value to already be the exact boxed type; a string such
            // as "true" throws ClassCastException, which run reports as an error.
            builder.setNotifyOnEntry((Boolean) data.get(Application.BICbB("")));
        }
        if (data.has(Application.BICbB(""))) {
            builder.setNotifyOnExit((Boolean) data.get(Application.BICbB("")));
        }
        if (data.has(Application.BICbB(""))) {
            builder.setNotifyOnDwell((Boolean) data.get(Application.BICbB("")));
        }
        if (data.has(Application.BICbB(""))) {
            // The value must be a JSON integer held as Integer; one the parser keeps as Long or
            // Double fails the cast.
            builder.setLoiteringDelay((Integer) data.get(Application.BICbB("")));
        }
        if (data.has(Application.BICbB(""))) {
            builder.setExtras(data.getJSONObject(Application.BICbB("")));
        }
        return builder.build();
    }

    private void removeGeofence() throws CommandException {
        checkArgumentType(String.class);

        Context context = getContext();
        String identifier = String.valueOf(argument);

        BackgroundGeolocation.getInstance(context).removeGeofence(identifier, new TSCallback() {
            @Override public void onSuccess() {
                callback.onSuccess();
            }
            @Override public void onFailure(String error) {
                // Both outcomes are passed on as success.
                callback.onSuccess();
            }
        });
    }

    private void removeGeofences() throws CommandException {
        // A missing argument becomes an empty list, so removeGeofences is called with no
        // identifiers instead of failing the type check.
        if (argument == null) {
            argument = new JSONArray();
        }
        checkArgumentType(JSONArray.class);

        List<String> identifiers = new ArrayList<>();
        try {
            JSONArray data = (JSONArray) argument;
            int len = data.length();
            for (int i=0;i<len;i++) {
                // Each element is stringified, so ["home", 5] yields the identifiers "home" and
                // "5".
                identifiers.add(data.get(i).toString());
            }
        } catch (JSONException e) {
            throw new CommandException(e.getMessage());
        }

        BackgroundGeolocation.getInstance(getContext()).removeGeofences(identifiers, new TSCallback() {
            @Override public void onSuccess() {
                callback.onSuccess();
            }

            @Override public void onFailure(String error) {
                callback.onSuccess();
            }
        });
    }

    /**
     * The argument must be a String holding the upload URL.
     */
    private void uploadLog() throws CommandException {
        checkArgumentType(String.class);
        String url = String.valueOf(argument);

        // A freshly created query, with no conditions set here, is passed along with the URL.
        SQLQuery query = SQLQuery.create();

        TSLog.uploadLog(getContext(), url, query, new TSCallback() {
            @Override public void onSuccess() { callback.onSuccess(); }
            @Override public void onFailure(String error) { callback.onError(new CommandException(error)); }
        });
    }

    private void setTrackingMode(final int trackingMode) throws CommandException {
        Context context = getContext();
        final TSConfig config = TSConfig.getInstance(context);
        final boolean enabled = config.getEnabled();

        // Compares against the stored mode before it is overwritten below.
        boolean modeChanged = config.getTrackingMode() != trackingMode;
        boolean shouldStart = enabled;

        // Saved before either service call, so the new mode stays stored even if the call fails.
        config.setTrackingMode(trackingMode);

        // Named like the field, which is why the outer callback is reached through
        // BridgeCommand.this; the first location counts as success and an error code becomes the
        // message.
        TSLocationCallback callback = new TSLocationCallback() {
            @Override
            public void onLocation(TSLocation location) {
                BridgeCommand.this.callback.onSuccess();
            }

            @Override
            public void onError(Integer errorCode) {
                BridgeCommand.this.callback.onError(new CommandException(errorCode.toString()));
            }
        };

        // Only an enabled config with a different mode switches the running service: stored mode
        // 0, enabled, request 1 goes to changeTrackingMode, while a disabled config or an
        // unchanged mode goes to start.
        if (modeChanged && shouldStart) {
            TrackingService.changeTrackingMode(context, trackingMode, callback);
        } else {
            TrackingService.start(context, callback);
        }
    }

    private void destroyLog() throws CommandException {
        TSCallback cb = new TSCallback() {
            @Override public void onSuccess() {
                callback.onSuccess();
            }
            @Override public void onFailure(String error) {
                callback.onError(new CommandException(error));
            }
        };
        BackgroundGeolocation.getInstance(getContext()).destroyLog(cb);
    }

    /**
     * Compares exact runtime classes, so a subclass or another boxed type, such as an Integer
     * where Boolean is expected, is rejected with both types in the message.
     */
    private void checkArgumentType(Class type) throws CommandException {
        if (argument == null) {
            throw new CommandException(command + Application.BICbB("") + type + Application.BICbB(""));
        }
        if (argument.getClass() != type) {
            throw new CommandException(command + Application.BICbB("") + type + Application.BICbB("") + argument.getClass().toString());
        }
    }

    /**
     * Handlers call this before touching any API, so a collected context fails the command instead
     * of passing null on.
     */
    private Context getContext() throws CommandException {
        Context context = contextRef.get();
        if (context == null) {
            throw new CommandException(Application.BICbB(""));
        }
        return context;
    }
}
