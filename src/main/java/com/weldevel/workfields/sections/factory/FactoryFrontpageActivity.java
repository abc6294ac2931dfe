/*
 * Runs a shared factory-floor terminal screen. It shows a three-column grid of worker tiles built
 * from local Realm data, a live clock and date, and language buttons. A worker identifies with a
 * 4-digit PIN typed on the on-screen keypad, or with a card code that arrives as keystrokes in a
 * hidden field and ends with Enter. Both go to logWithPin, whose success callback syncs the logged
 * worker on a background thread and then opens the work start/stop dialog. While someone is logged
 * in, a 60-second countdown logs them out unless it is restarted. On launch without a device
 * company, the company worker is fetched by device UUID and stored, and sync is started.
 */
package com.weldevel.workfields.sections.factory;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.Department;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.BrigadeActivity;
import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.adapter.FactoryFolderAdapter;
import com.weldevel.workfields.classes.FactoryFolder;
import com.weldevel.workfields.dialog.FactoryWorkStartStopEditDialog;
import com.weldevel.workfields.dialog.LoadingDialog;
import com.weldevel.workfields.dialog.LoginDialog;
import com.weldevel.workfields.event.FactoryRequiresUpdateEvent;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.PeriodicTaskManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.SyncManager;
import com.weldevel.workfields.repository.WorkdoneRepository;
import com.weldevel.workfields.sections.settings.SettingsActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FactoryFrontpageActivity extends WeldevelBaseActivity implements View.OnClickListener, View.OnCreateContextMenuListener {

    /**
     * Tag passed to every LogHelper call in this class.
     */
    private static final String TAG = "FactoryFrontpageActivity";

    /**
     * Hidden field that receives card-reader keystrokes. The keypad handlers move focus back here
     * after each press so that reader input always lands in this field.
     */
    protected EditText mRfidHostField;
    Button buttonRu;
    Button buttonEn;
    Button buttonEt;
    protected LoadingDialog loadingDialog;
    private int ongoingReloadIntervalSeconds = 120;
    protected CardView cardView;
    private RecyclerView recyclerView;
    private TextView infoTextView;
    private EditText mPasswordField;
    private ImageButton menuButton;

    private TextView clockText;
    private TextView dateText;
    private SimpleDateFormat dateFormatter;
    private SimpleDateFormat clockFormatter;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Static so that openFactoryWorkStartStopDialog can see a dialog that is still showing and
     * avoid stacking a second one on top of it.
     */
    public static FactoryWorkStartStopEditDialog factoryWorkStartStopEditDialog;
    /**
     * Inactivity countdown shared as a static. restartLongTimer replaces it, and stopLongTimer and
     * onStop cancel it; when it finishes, the current worker is logged out.
     */
    public static CountDownTimer sinceLastClickCountdownTimer;


    /**
     * Click handler given to every FactoryFolderAdapter this screen creates. Tapping your own tile
     * opens the start/stop dialog. Tapping any other tile that carries a work record shows that
     * record's summary in a plain OK dialog. Any other tap does nothing, and this includes every
     * tap made while nobody is logged in.
     */
    FolderClickListener listener = new FolderClickListener() {
        @Override
        public void onFolderClick(Object object) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();

            if (object instanceof FactoryFolder) {
                FactoryFolder factoryFolder = ((FactoryFolder) object);

                Worker folderWorker = factoryFolder.getDisplayWorker();
                // Workers are matched by uuid, not by object reference, and both sides must be
                // non-null before the comparison.
                if (folderWorker != null && worker != null && folderWorker.realmGet$uuid().equals(worker.realmGet$uuid())) {
                    LogHelper.d(TAG, "is option 1");

                    openFactoryWorkStartStopDialog();
                } else {
                    LogHelper.d(TAG, "is option 2 folderWorkerUuid=" + folderWorker + ", worker.uuid=" + worker);
                    // Only a tile with a work record has something to summarise. A tile built from
                    // a bare worker falls through here silently.
                    if (factoryFolder.getWorkdone() != null) {
                        String summ = SummaryBuilder.getFullSummary(factoryFolder.getWorkdone());
                        new AlertDialog.Builder(FactoryFrontpageActivity.this).setTitle(R.string.work).setMessage(summ).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int i) {
                                // do nothing, close
                            }
                        }).show();
                    }
                }
            }
        }

        // Double clicks are accepted but ignored.
        @Override
        public void onFolderDblClick(Object object) {

        }
    };

    /**
     * Opens at most one start/stop dialog. It returns early when the stored instance exists, has a
     * dialog and that dialog is showing. Otherwise it creates a fresh instance and makes it
     * non-cancelable, so back or an outside touch cannot dismiss it.
     */
    public void openFactoryWorkStartStopDialog() {

        // only open if not already visible
        if (factoryWorkStartStopEditDialog != null
                && factoryWorkStartStopEditDialog.getDialog() != null
                && factoryWorkStartStopEditDialog.getDialog().isShowing()) {
            showInfo("is visible, do not open again");
            return; // do not open a second one
        }
        showInfo("is visible not, opening again");
        factoryWorkStartStopEditDialog = new FactoryWorkStartStopEditDialog();
        factoryWorkStartStopEditDialog.setCancelable(false);
        factoryWorkStartStopEditDialog.show(getSupportFragmentManager(), "FactoryWorkStartStopEditDialog");
    }

    /**
     * Creates one LoadingDialog on first use and reuses that instance for every later show.
     */
    public void openLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getSupportFragmentManager(), "LoadingDialog");
    }

    /**
     * Cancels the underlying dialog only if one was created. Calling it before the loading dialog
     * was ever shown does nothing.
     */
    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.getDialog() != null) {
                loadingDialog.getDialog().cancel();
            }
        }
    }


    /**
     * Fetches the company worker for this device with a GET that carries the device UUID and the
     * company API key. The response is written to Realm, and its api key is saved in the default
     * preferences under COMPANY_WORKER_APIKEY. Periodic and incremental sync are then started, and
     * the incremental sync reports back through tAction. Both tAction and the error listener close
     * the loading dialog and refresh the list and the info text, so the screen updates whatever
     * the outcome.
     */
    public void loadCompanyByDeviceUuid() {

        DeviceAndSystemManager deviceMan = DeviceAndSystemManager.getInstance();

        final String baseUrl = "https://app.timetracking.example/api/flatapi/company-worker-by-device-uuid"
                + "?"
                + "device_uuid" + "=" + deviceMan.getDeviceUUID();
        // The full URL, including the key, is used only for the request itself. The log gets
        // baseUrl.
        final String url = baseUrl
                + "&"
                + "company_apikey" + "=" + deviceMan.getCompanyApikey();
        // the api key is left out of the log
        LogHelper.d(TAG, "url=" + baseUrl);

        Realm realm = WeldevelApp.getRealm();
        RequestQueue queue = WeldevelApp.getRequestQueue();

        Map params = new HashMap();
        JSONObject jsonObject = new JSONObject(params);

        final FactoryFrontpageActivity context = this;
        // Shown before the request is queued. It is closed by tAction on success or failure, or by
        // the error listener.
        openLoadingDialog();

        WeldevelAction tAction = new WeldevelAction() {
            @Override
            public void success() {
                closeLoadingDialog();
                reloadList();
                initInfoViewText();
                LogHelper.d(TAG, "x callback first loading ... success ");
            }

            @Override
            public void failure() {
                closeLoadingDialog();
                reloadList();
                initInfoViewText();

                LogHelper.d(TAG, "x callback first loading ... failure ");
            }
        };

        // The callback is registered on the shared SyncManager before the request is queued, so
        // the incremental sync started in onResponse reports into tAction.
        SyncManager syncManager = SyncManager.getInstance(getRealm());
        syncManager.setWeldevelActionCallback(tAction);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // the response holds the worker api key, so it is not logged
                LogHelper.d(TAG, "resp received");
                Realm realmx = RealmForWeldevel.getRealmNewInstance();
                realmx.beginTransaction();
                // createOrUpdate inserts the worker, or overwrites a stored one with the same
                // primary key, so a repeated fetch does not duplicate it.
                Worker workerx = realmx.createOrUpdateObjectFromJson(Worker.class, response.toString());

                LogHelper.d(TAG, "created Worker  UUID=" + workerx.realmGet$uuid());
                realmx.commitTransaction();

                if (workerx != null) {

                    SharedPreferences prefs = PreferenceManager
                            .getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = prefs.edit();
                    // commit() writes synchronously, so the key is stored before the periodic and
                    // incremental syncs below are started.
                    editor.putString("COMPANY_WORKER_APIKEY", workerx.realmGet$apikey()).commit();

                    PeriodicTaskManager.getInstance().executePeriodicSync();
                    syncManager.executeIncrementalSync(workerx);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogHelper.d(TAG, error.toString());

                boolean isClient = error instanceof ClientError;
                closeLoadingDialog();
                reloadList();
                initInfoViewText();

            }
        }) {
            // Replaces Volley's request headers with just an Accept header.
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");

                return headers;
            }
        };

        queue.add(request);
    }

    /**
     * When someone is logged in, shows their full name and makes a tap on it log them out.
     * Otherwise shows the generic start prompt. onStart and the sync callbacks call this again, so
     * the text follows login state.
     */
    public void initInfoViewText() {

        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();

        if (loggedWorker != null) {
            infoTextView.setText(loggedWorker.getFullname());
            infoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doLogoutAndGoLoginPage();
                }
            });

        } else {
            infoTextView.setText(R.string.factory_start_info);

        }
    }

    /**
     * Clears the card field and refocuses it, so the next swipe starts from an empty code.
     */
    public void resetRfidHostField() {
        mRfidHostField.setText("");
        mRfidHostField.requestFocus();
    }

    /**
     * Each language button switches the app locale to the code bound here: "et", "en" or "ru".
     */
    public void bindLocaleButton(Button buttonx, final String locale) {
        buttonx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setAppLocale(locale);
            }
        });

    }

    /**
     * Highlights only the button of the current locale. The others keep their layout colours, and
     * a locale other than the three shown highlights none.
     */
    public void handleButtonColors() {

        String lang = WeldevelApp.getCurrentLocale();
        if (lang.equals("en")) {
            buttonEn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            buttonEn.setTextColor(Color.WHITE);
        } else if (lang.equals("et")) {
            buttonEt.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            buttonEt.setTextColor(Color.WHITE);
        } else if (lang.equals("ru")) {
            buttonRu.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            buttonRu.setTextColor(Color.WHITE);
        }

    }

    /**
     * Registration here pairs with the unregister in onStop, so FactoryRequiresUpdateEvent reloads
     * the list only while the screen is visible. The list and info text are rebuilt because login
     * state may have changed while the screen was stopped.
     */
    @Override
    protected void onStart() {
        super.onStart();

        resetRfidHostField();

        EventBus.getDefault().register(this);

        reloadList();
        initInfoViewText();
        restartLongTimer();
    }

    @Override
    public void onStop() {
        // Cancelling here keeps the logout countdown from firing while the screen is not visible.
        // onStart starts it again.
        EventBus.getDefault().unregister(this);
        if (sinceLastClickCountdownTimer != null) {
            LogHelper.d(TAG, "onStop() ... sinceLastClickCountdownTimer stopped ... onTick ended ... ");
            sinceLastClickCountdownTimer.cancel();

        }
        super.onStop();
    }


    public void stopLongTimer() {
        if (sinceLastClickCountdownTimer != null) {
            sinceLastClickCountdownTimer.cancel();
        }
    }


    /**
     * Resets the card field, cancels any running countdown and, if a worker is logged in, starts a
     * new one. The new countdown lasts 60 s, ticks every second and logs the worker out when it
     * finishes. With nobody logged in, the method only cancels.
     */
    public void restartLongTimer() {

        resetRfidHostField();

        // allow only if logged in
        if (SessionManager.getInstance().getLoggedWorker() == null) {

            // STOP if any
            if (sinceLastClickCountdownTimer != null) {
                sinceLastClickCountdownTimer.cancel();
            }
            return;
        }

        if (sinceLastClickCountdownTimer != null) {
            sinceLastClickCountdownTimer.cancel();
        }

        // 60000 ms in total with a 1000 ms tick. Started at time 0, it logs about 59, 58 and so
        // on, then calls onFinish near 60 s.
        sinceLastClickCountdownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, for example 45300 ms gives 45.
                long currentSeconds = millisUntilFinished / 1000;
                LogHelper.d(TAG, "millisUntilFinished ... onTick ..." + currentSeconds);
            }

            public void onFinish() {
                doLogoutAndGoLoginPage();
            }
        }.start();

    }

    /**
     * The countdown is cancelled first, so it cannot fire a second logout after this one.
     */
    public void logoutAndStopCountdownTimer() {
        stopLongTimer();
        doLogoutAndGoLoginPage();
    }

    /**
     * Item 12 (login) is always added. Items 13 (settings) and 15 (main view) appear only while a
     * worker is logged in. The numeric ids must match the cases in menuItemClickListener.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        LogHelper.d(TAG, "onCreateContextMenu");

        menu.add(0, 12, 0, getResources().getText(R.string.login))
                .setOnMenuItemClickListener(menuItemClickListener);

        Worker worker = SessionManager.getInstance().getLoggedWorker();

        if (worker != null) {
            menu.add(1, 13, 0, getResources().getText(R.string.menu_settings))
                    .setOnMenuItemClickListener(menuItemClickListener);
        }

        if (worker != null) {
            menu.add(2, 15, 0, getResources().getText(R.string.tab_todo))
                    .setOnMenuItemClickListener(menuItemClickListener);
        }

    }

    /**
     * Dispatches context-menu items by numeric id and always returns true, which consumes the
     * click. Ids not listed in the switch fall through with no action.
     */
    private final MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            LogHelper.d(TAG, "onMenuItemClick..." + item.getItemId());

            Intent intent;
            switch (item.getItemId()) {
                case 12:
                    // login button
                    new LoginDialog().show(getSupportFragmentManager(), "LoginDialog");
                    break;
                case 13:
                    // open settings
                    intent = new Intent(FactoryFrontpageActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    break;
                case 14:
                    // open settings
                    intent = new Intent(FactoryFrontpageActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    break;
                case 15:
                    // open main view
                    intent = new Intent(FactoryFrontpageActivity.this, MainActivity.class);
                    startActivity(intent);
                    break;
            }

            return true;
        }
    };

    /**
     * Refreshes the clock about four times a second. Each cycle starts a thread that sleeps 250 ms
     * and then posts the update to the Handler. The Handler is built on the calling thread, which
     * is the main thread both from onCreate and from the posted runnable. The loop stops
     * rescheduling once the activity is destroyed.
     */
    private void blink() {
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        Date currentDate = new Date();
                        dateText.setText(dateFormatter.format(currentDate));
                        clockText.setText(clockFormatter.format(currentDate));
                        if (!isDestroyed()) {
                            blink();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows the system auto-rotate setting. A value of 1 allows sensor rotation, and any
        // other value, or a missing setting (default 0), locks the screen to portrait.
        if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_factory_frontpage);

        DeviceAndSystemManager.getInstance().getDevice();


        cardView = findViewById(R.id.card_view);
        recyclerView = findViewById(R.id.my_recycler_view);

        // use this setting to
        // improve performance if you know that changes
        // in content do not change the layout size
        // of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a grid layout manager
        layoutManager = new GridLayoutManager(this, 3);

        recyclerView.setLayoutManager(layoutManager);
        // Initial adapter. reloadList later swaps in a new adapter with a freshly built dataset.
        mAdapter = new FactoryFolderAdapter(getDataset(), listener);
        recyclerView.setAdapter(mAdapter);

        infoTextView = findViewById(R.id.infoText);
        clockText = findViewById(R.id.clockText);
        dateText = findViewById(R.id.dateText);
        mPasswordField = findViewById(R.id.password_field);


        buttonEt = findViewById(R.id.lang_et);
        buttonEn = findViewById(R.id.lang_en);
        buttonRu = findViewById(R.id.lang_ru);
        bindLocaleButton(buttonEt, "et");
        bindLocaleButton(buttonEn, "en");
        bindLocaleButton(buttonRu, "ru");
        handleButtonColors();


        // Rebinds the PIN field and wires all twelve keypad buttons to onClick.
        initViews();

        // Reacts only when the PIN field holds exactly 4 characters. "123" does nothing, while
        // "1234" opens the loading dialog and, because it is all digits, is submitted through
        // logWithPin.
        mPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                int len = inputText.length();

                // the PIN itself is not logged
                LogHelper.d(TAG, "input text length=" + len);

                if (inputText.length() == 4) {


                    openLoadingDialog();
                    if (TextUtils.isDigitsOnly(inputText)) {
                        WeldevelBaseActivity.WeldevelAction mcb = new WeldevelAction() {
                            @Override
                            public void success() {

                                closeLoadingDialog();
                                LogHelper.d(TAG, "weldevelAction success called ...");
                                // A successful PIN login syncs the worker and opens the start/stop
                                // dialog. Refreshing the options menu swaps the logged-out items
                                // for the logged-in ones.
                                syncAndStartStopForLoggedUser();
                                FactoryFrontpageActivity.this.invalidateOptionsMenu();
                            }

                            @Override
                            public void failure() {

                                closeLoadingDialog();
                                LogHelper.d(TAG, "weldevelAction failure called ...");
                            }
                        };

                        logWithPin(inputText, mcb);
                        // Clearing the field calls onTextChanged again with length 0, which does
                        // nothing and leaves the field ready for the next PIN.
                        mPasswordField.setText("");


                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // NOP
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // A 24-hour clock with seconds, and the date as an abbreviated weekday followed by
        // day.month.year, both in the default locale.
        clockFormatter = new SimpleDateFormat("HH:mm:ss");
        dateFormatter = new SimpleDateFormat("EEE, dd.MM.yyyy");
        blink();

        // Keeps the display on while this window is showing, as the screen is meant to sit on a
        // terminal.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        handleButtonColors();

        // Syncs the company's ongoing work records if a company worker is already stored.
        syncOngoings();

        mRfidHostField = (EditText) $(R.id.rfid_host);

        // make inputtype=none, so the soft keyboard does not show up.
        mRfidHostField.setInputType(InputType.TYPE_NULL);
        resetRfidHostField();

        // Handles input from a card reader that types like a keyboard. On Enter with more than 2
        // characters collected, it submits the code through logWithPin and clears the field. Enter
        // produces both a down and an up event. Because the field is cleared after the first one,
        // the second sees an empty code and is not submitted again.
        mRfidHostField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                StringBuffer val = new StringBuffer();
                val.append(mRfidHostField.getText().toString());


                String cardCode = val.toString();
                // the card code itself is not logged
                LogHelper.d(TAG, "card code length=" + cardCode.length());

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Codes of 1 or 2 characters are ignored. For example "12" followed by Enter
                    // returns false.
                    if (cardCode.length() > 2) {

                        WeldevelBaseActivity.WeldevelAction mcb = new WeldevelAction() {
                            @Override
                            public void success() {

                                LogHelper.d(TAG, "weldevelAction success called ...");
                                syncAndStartStopForLoggedUser();
                                FactoryFrontpageActivity.this.invalidateOptionsMenu();
                            }

                            @Override
                            public void failure() {
                                LogHelper.d(TAG, "weldevelAction failure called ...");
                            }
                        };
                        showInfo("card swiped =" + cardCode);
                        logWithPin(cardCode, mcb);
                        resetRfidHostField();
                        return true;
                    }
                }
                // Returning false leaves other keys to default handling, so the reader's
                // characters keep accumulating in the field.
                return false;
            }
        });

        DeviceAndSystemManager deviceMan = DeviceAndSystemManager.getInstance();

        // The title is the company name, followed by ", " and the department name when an active
        // department is set. The grid replaces the card view only when a company is known.
        Company company = deviceMan.getDeviceCompany();
        if (company != null) {
            String title = company.realmGet$name();
            Department department = deviceMan.getActiveDepartment();
            if (department != null) {
                title = title + ", ";
                title = title + department.realmGet$name();
            }
            this.setTitle(title);

            recyclerView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            infoTextView.setVisibility(View.VISIBLE);
        } else {

            recyclerView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
        }

        // Without a company the device fetches its company worker first, and that path starts its
        // own syncs. Otherwise periodic sync starts directly.
        if (DeviceAndSystemManager.getInstance().getDeviceCompany() == null) {
            LogHelper.d(TAG, "deviceCompany is null");
            loadCompanyByDeviceUuid();
        } else {
            LogHelper.d(TAG, "deviceCompany is not null");
            PeriodicTaskManager.getInstance().executePeriodicSync();
        }
    }


    /**
     * EventBus handler, active only between onStart and onStop. It rebuilds the grid whenever
     * FactoryRequiresUpdateEvent is posted.
     */
    @Subscribe
    public void onMessageEvent(FactoryRequiresUpdateEvent event) {
        reloadList();
    }

    /**
     * Does nothing without a stored company worker. With one, it reads the company's ongoing work
     * records through WorkdoneRepository and starts an ongoing sync for that worker with an empty
     * second argument.
     */
    public void syncOngoings() {
        DeviceAndSystemManager deviceMan = DeviceAndSystemManager.getInstance();
        final String companyApikey = deviceMan.getCompanyApikey(this);
        // The key is logged only as "***", or as null when absent.
        LogHelper.d(TAG, "company apikey=" + (companyApikey == null ? null : "***"));
        Worker companyWorker = deviceMan.getCompanyWorker();

        if (companyWorker != null) {
            LogHelper.d(TAG, "company worker found");
            WorkdoneRepository repo = new WorkdoneRepository(companyWorker);

            List<Workdone> ongoings = repo.getAllCompanyOngoings();

            for (Workdone workdone : ongoings) {
                workdone.realmGet$uuid();
            }

            SyncManager syncManager = SyncManager.getInstance();
            syncManager.executeOngoingSync(companyWorker, "");
        } else {
            LogHelper.d(TAG, "no company worker");
        }

    }


    /**
     * Once a company is known, shows the grid and hides the card view. Then it rebuilds the whole
     * dataset and installs a new adapter instead of updating the old one in place.
     */
    public void reloadList() {

        DeviceAndSystemManager deviceMan = DeviceAndSystemManager.getInstance();
        Company company = deviceMan.getDeviceCompany();
        if (company != null) {

            recyclerView.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
        }

        mAdapter = new FactoryFolderAdapter(getDataset(), listener);
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Builds the tiles in three passes. First come open work records, newest start first. Then
     * come workers without an open record, chosen by the display rule. Last come workers rostered
     * for the current moment. When no device company is set, the result is empty.
     */
    public List<FactoryFolder> getDataset() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(WeldevelApp.getContext());
        // Display rule: 0 (default) lists all company workers, 1 lists only open records, and 2
        // lists the active department's workers. Under rule 2 with no active department, every
        // open record is kept, no workers are listed, and rostered workers are still added.
        int workerDisplayRule = sharedPref.getInt("list_worker_display_rule", 0);
        Boolean showDeleted = false;
        List<FactoryFolder> folders = new ArrayList<FactoryFolder>();

        DeviceAndSystemManager deviceMan = DeviceAndSystemManager.getInstance();
        Company company = deviceMan.getDeviceCompany();
        Department activeDepartment = deviceMan.getActiveDepartment();

        if (company != null) {
            List<Worker> workers2 = new ArrayList<>();
            // first get workdone open
            RealmResults<Workdone> opens = getRealm().where(Workdone.class).equalTo("stop_timestamp", 0).equalTo("worker.company.uuid", company.realmGet$uuid())
                    .sort("start_timestamp", Sort.DESCENDING).findAll();
            for (Workdone wd : opens) {
                FactoryFolder fo = new FactoryFolder(wd);

                // Under rule 2 a record whose worker is in another department is skipped. The
                // continue also keeps that worker out of workers2.
                if (workerDisplayRule == 2 && activeDepartment != null) {
                    // check department, skip workdones of other departments
                    if (wd.realmGet$worker() != null &&
                            wd.realmGet$worker().realmGet$department_obj() != null
                            && wd.realmGet$worker().realmGet$department_obj().realmGet$uuid().equals(activeDepartment.realmGet$uuid())
                    ) {
                        LogHelper.d(TAG, "department_obj.name=" + wd.realmGet$worker().realmGet$department_obj().realmGet$name());
                        folders.add(fo);
                    } else {
                        continue;
                    }
                } else {
                    folders.add(fo);
                }

                // Remembers the worker behind each shown record, so the later passes do not give
                // them a second tile.
                if (wd.realmGet$worker() != null) {
                    workers2.add(wd.realmGet$worker());
                }
            }
            RealmResults<Worker> workers = null;
            if (workerDisplayRule == 2) {
                // by department
                if (activeDepartment != null) {
                    workers = getRealm().where(Worker.class).equalTo("department_obj.uuid", activeDepartment.realmGet$uuid())
                            .equalTo("is_deleted", showDeleted)
                            .sort("firstname", Sort.ASCENDING).findAll();
                }
            } else if (workerDisplayRule == 1) {
                // do nothing at all
            } else {
                // list all
                workers = getRealm().where(Worker.class).equalTo("company.uuid", company.realmGet$uuid())
                        .equalTo("is_deleted", showDeleted)
                        .sort("firstname", Sort.ASCENDING).findAll();
            }

            // add workers that have no open workdone
            if (workers != null)
            for (Worker wo: workers) {
                {
                    FactoryFolder fo = new FactoryFolder(wo);
                    // A worker who already has a tile from an open record is skipped.
                    if (!workers2.contains(wo)) {
                        folders.add(fo);
                        // Adding the worker here also keeps the roster pass from repeating this
                        // worker.
                        workers2.add(wo);
                    }
                }
            }


            // add workers rostered for now, unless display rule is 1
            if (workerDisplayRule != 1) {

                int currentTime = TimeUtils.getCurrentTimestamp();

                // Keeps roster items whose period strictly contains now, sorted by start
                // ascending. With from=1000 and to=2000, now=1500 is included, but now=2000 is
                // not.
                RealmResults<Rosteritem> today = getRealm().where(Rosteritem.class).equalTo("worker.company.uuid", company.realmGet$uuid())
                        .equalTo("is_deleted", false)
                        .lessThan("from_timestamp", currentTime)
                        .greaterThan("to_timestamp", currentTime)
                        .findAll().sort("from_timestamp");


                for (Rosteritem rr: today) {
                    if (rr.realmGet$worker() != null && !workers2.contains(rr.realmGet$worker())) {
                        FactoryFolder fo = new FactoryFolder(rr.realmGet$worker());
                        folders.add(fo);
                    }
                }
            }

        }

        return folders;

    }



    /**
     * Static counter that every showInfo call increments.
     */
    public static int globalCount;


    /**
     * Keypad views tagged "number_button" append their label to the PIN field, and the PIN watcher
     * then decides whether to submit. Backspace and clear edit the PIN field. After every key,
     * focus returns to the card field so reader input keeps landing there.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null && "number_button".equals(v.getTag())) {
            mPasswordField.append(((TextView) v).getText());
            mRfidHostField.requestFocus();
            return;
        }

        switch (v.getId()) {
            case R.id.t9_key_backspace: {
                final Editable digits = mPasswordField.getText();
                final int len = digits.length();
                if (len > 0) {
                    // Deletes the last character, so "123" becomes "12". An empty field is left as
                    // it is.
                    digits.delete(len - 1, len);
                }
                mRfidHostField.requestFocus();
                break;
            }
            case R.id.t9_key_clear: {
                mPasswordField.setText(null);
                resetRfidHostField();
                break;
            }
        }
    }

    /**
     * Takes one click listener, this activity, for all digit, clear and backspace keys.
     */
    private void initViews() {
        mPasswordField = $(R.id.password_field);
        $(R.id.t9_key_0).setOnClickListener(this);
        $(R.id.t9_key_1).setOnClickListener(this);
        $(R.id.t9_key_2).setOnClickListener(this);
        $(R.id.t9_key_3).setOnClickListener(this);
        $(R.id.t9_key_4).setOnClickListener(this);
        $(R.id.t9_key_5).setOnClickListener(this);
        $(R.id.t9_key_6).setOnClickListener(this);
        $(R.id.t9_key_7).setOnClickListener(this);
        $(R.id.t9_key_8).setOnClickListener(this);
        $(R.id.t9_key_9).setOnClickListener(this);

        $(R.id.t9_key_clear).setOnClickListener(this);
        $(R.id.t9_key_backspace).setOnClickListener(this);
    }


    /**
     * Callback the tile adapter uses to report single and double taps. The tapped item is passed
     * as an Object.
     */
    public interface FolderClickListener {
        void onFolderClick(Object object);

        void onFolderDblClick(Object object);
    }

    /**
     * Builds the options menu from login state and runs again when invalidateOptionsMenu is called
     * after a login. The logged-in and logged-out groups are mutually exclusive. The brigade group
     * needs ROLE_FOREMAN, and the folders item is removed for logged-in workers without
     * ROLE_ADMIN.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.factory_main, menu);


        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();

        menu.setGroupVisible( R.id.group_logged_in, loggedWorker != null);
        menu.setGroupVisible( R.id.group_logged_out, loggedWorker == null);

        if (loggedWorker != null) {
            menu.setGroupVisible( R.id.group_brigade, loggedWorker.hasRole("ROLE_FOREMAN"));
        } else {
            menu.setGroupVisible( R.id.group_brigade, false);
        }

        if (loggedWorker != null) {
            if (!loggedWorker.hasRole("ROLE_ADMIN")) {
                menu.removeItem(R.id.action_folders);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_login) {
            new LoginDialog().show(getSupportFragmentManager(), "LoginDialog");
            return true;
        }

        if (id == R.id.action_logout) {
            doLogoutAndGoLoginPage();
            return true;
        }

        if (id == R.id.action_plans_and_schedules) {
            Intent intent = new Intent(FactoryFrontpageActivity.this, FactoryTodoActivity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.action_reload_view) {
            // Reload starts a fresh instance of this screen, which rebuilds all of its state.
            Intent intent = new Intent(FactoryFrontpageActivity.this, FactoryFrontpageActivity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_workers) {
            Intent intent = new Intent(FactoryFrontpageActivity.this, FactoryWorkersAdminActivity.class);
            startActivity(intent);
            return true;
        }

        // Admins get the full factory settings screen. Everyone else gets the simple one.
        if (id == R.id.action_settings) {
            Worker w = SessionManager.getInstance().getLoggedWorker();
            if (w.hasRole("ROLE_ADMIN")) {
                startActivity(new Intent(this, FactorySettingsActivity.class));
            } else {
                startActivity(new Intent(this, FactorySimpleSettingsActivity.class));
            }

            return true;
        }

        if (id == R.id.action_brigade) {
            startActivity(new Intent(this, BrigadeActivity.class));
            return true;
        }

        if (id == R.id.action_folders) {
            startActivity(new Intent(this, FactoryFolderActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }




    /**
     * Unchecked cast to whatever view type the caller assigns. A mismatched type fails with
     * ClassCastException at the assignment.
     */
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }



    /**
     * Ignores its message and only increments globalCount.
     */
    public void showInfo(String info) {
        globalCount++;
    }


    // only for the logged in worker
    public void syncAndStartStopForLoggedUser() {

        // Both outcomes close the loading dialog, refresh the info text, stop the logout countdown
        // and open the start/stop dialog. The worker can therefore record work even when the sync
        // fails.
        WeldevelBaseActivity.WeldevelAction weldevelAction = new WeldevelBaseActivity.WeldevelAction() {
            @Override
            public void success() {

                LogHelper.d(TAG, "weldevelAction success called from syncAndStartStopForLoggedUser ...");
                closeLoadingDialog();
                initInfoViewText();

                stopLongTimer();

                showInfo("from success");
                openFactoryWorkStartStopDialog();
            }

            @Override
            public void failure() {

                LogHelper.d(TAG, "weldevelAction failure called fromsyncAndStartStopForLoggedUser ...");
                showInfo("from failure");
                closeLoadingDialog();
                initInfoViewText();

                stopLongTimer();
                openFactoryWorkStartStopDialog();
            }
        };
        // The sync runs off the main thread. It opens its own Realm instance because Realm
        // instances are confined to the thread that opened them, and the finally block closes that
        // instance even if the sync throws.
        Executor executor = Executors.newCachedThreadPool();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Do background work here
                LogHelper.d(TAG, "message from background thread ...");
                final Realm realmx = RealmForWeldevel.getRealmNewInstance();

                try {
                    SyncManager mySync = new SyncManager(realmx);
                    mySync.setWeldevelActionCallback(weldevelAction);
                    mySync.executeIncrementalSyncForLoggedWorker();
                } finally {
                    realmx.close();
                    LogHelper.d(TAG, "getGlobalInstanceCount, ... 0 .realmx.isClosed()=" + realmx.isClosed());
                }

                LogHelper.d(TAG, "getGlobalInstanceCount, ... 1 .realmx.isClosed()=" + realmx.isClosed());
                realmx.close();
                LogHelper.d(TAG, "getGlobalInstanceCount, ... 2. realmx.isClosed()=" + realmx.isClosed());
                LogHelper.d(TAG, "getGlobalInstanceCount ... must be lower now");
                realmx.close();
                LogHelper.d(TAG, "getGlobalInstanceCount, ... 3. realmx.isClosed()=" + realmx.isClosed());
            }
        });


    }

    /**
     * Posts the username and password as JSON. Each response key it recognises is written to Realm
     * in its own transaction: LoggedWorker, CompanyWorker, and the WorkerFactoryCredentials,
     * Worker and Workdone arrays. Other keys are ignored. Afterwards the company worker's api key
     * is stored, and the logged worker is signed in, or a login failure is shown.
     */
    public void factoryInitialLogin(final String mUsername, final String mPassword) {

        final String url = "https://app.timetracking.example/api/flatapi/factory-initial-login";
        LogHelper.d(TAG, "url=" + url);

        Realm realm = WeldevelApp.getRealm();
        RequestQueue queue = WeldevelApp.getRequestQueue();

        Map params = new HashMap();
        params.put("username", mUsername);
        params.put("password", mPassword);
        JSONObject jsonObject = new JSONObject(params);

        final FactoryFrontpageActivity context = this;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // the response holds api keys and credentials, so it is not logged
                LogHelper.d(TAG, "xresponse received");
                Realm realmx = RealmForWeldevel.getRealmNewInstance();

                Worker loggedWorkerx = null;
                Worker companyWorkerx = null;


                // Keys are handled in the order the response yields them. Each write commits on
                // its own, so earlier keys stay stored if a later one fails.
                Iterator<?> keys = response.keys();
                while (keys.hasNext()) {
                    String keyStr = (String) keys.next();
                    LogHelper.d(TAG, " KEY= " + keyStr);

                    // A JSONException skips only the current key. Writes already committed are not
                    // rolled back.
                    try {
                        if (keyStr.equals("LoggedWorker")) {
                            JSONObject jsonObject = response.getJSONObject(keyStr);
                            realmx.beginTransaction();
                            loggedWorkerx = realmx.createOrUpdateObjectFromJson(Worker.class, jsonObject.toString());
                            LogHelper.d(TAG, "created Worker  UUID=" + loggedWorkerx.realmGet$uuid());
                            realmx.commitTransaction();

                        } else if (keyStr.equals("CompanyWorker")) {
                            JSONObject jsonObject = response.getJSONObject(keyStr);
                            realmx.beginTransaction();
                            companyWorkerx = realmx.createOrUpdateObjectFromJson(Worker.class, jsonObject.toString());
                            realmx.commitTransaction();
                            LogHelper.d(TAG, "created (Company)Worker  UUID=" + companyWorkerx.realmGet$uuid());
                        } else if (keyStr.equals("WorkerFactoryCredentials")) {
                            JSONArray jsonArray = response.getJSONArray(keyStr);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                realmx.beginTransaction();

                                WorkerFactoryCredentials factoryCred = realmx.createOrUpdateObjectFromJson(WorkerFactoryCredentials.class, jsonObject.toString());
                                realmx.commitTransaction();
                                LogHelper.d(TAG, "created WorkerFactoryCredentials  UUID=" + factoryCred.realmGet$uuid());

                            }
                        } else if (keyStr.equals("Worker")) {
                            JSONArray jsonArray = response.getJSONArray(keyStr);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                realmx.beginTransaction();

                                Worker workerItem = realmx.createOrUpdateObjectFromJson(Worker.class, jsonObject.toString());
                                realmx.commitTransaction();
                                LogHelper.d(TAG, "created Worker  UUID=" + workerItem.realmGet$uuid());

                            }
                        } else if (keyStr.equals("Workdone")) {
                            JSONArray jsonArray = response.getJSONArray(keyStr);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                realmx.beginTransaction();

                                Workdone workdoneItem = realmx.createOrUpdateObjectFromJson(Workdone.class, jsonObject.toString());
                                realmx.commitTransaction();
                                LogHelper.d(TAG, "created Workdone  UUID=" + workdoneItem.realmGet$uuid());

                            }
                        }
                    } catch (JSONException e) {
                        // skip this key and go on with the next one
                    }
                }

                // add company worker apikey
                if (companyWorkerx != null) {
                    LogHelper.d(TAG, "companyWorker != null");
                    SharedPreferences prefs = PreferenceManager
                            .getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("COMPANY_WORKER_APIKEY", companyWorkerx.realmGet$apikey()).commit();
                } else {
                    LogHelper.d(TAG, "companyWorker == null");
                }

                // Login succeeds only when a LoggedWorker entry was stored. Without one, the
                // failure message appears even though the other entries were saved.
                if (loggedWorkerx != null) {
                    logWorkerIn(loggedWorkerx);
                } else {
                    Message.failure(FactoryFrontpageActivity.this, getString(R.string.msg_login_failed));
                }
            }
        }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogHelper.d(TAG, error.toString());

                boolean isClient = error instanceof ClientError;

                // Any network or HTTP error shows the same login-failed message.
                Message.failure(FactoryFrontpageActivity.this, getString(R.string.msg_login_failed));
            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");

                return headers;
            }
        };

        queue.add(request);
    }

    /**
     * Only logs the status type it receives.
     */
    public void makeAndBroadcastPicture(Workdone workdone, int type) {
        LogHelper.d(TAG, "MAKING PICTURE ...  status " + type);
    }


}
