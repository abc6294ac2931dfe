/*
 * Lets the logged worker view and change factory credentials (PIN and RFID card) for themself and,
 * with ROLE_ADMIN, for the company's other active workers. getDataset builds the worker list,
 * copying each stored WorkerFactoryCredentials onto its Worker. The list goes, together with the
 * CredentialsListener, to FactoryWorkerListAdapter in a two-column grid. A listener callback opens
 * a dialog whose buttons call postCredentials. postCredentials stops on a value already stored
 * locally, otherwise POSTs to the credentials API, upserts the returned object into Realm and
 * rebuilds the list.
 */
package com.weldevel.workfields.sections.factory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Company;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerFactoryCredentials;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.adapter.FactoryWorkerListAdapter;
import com.weldevel.workfields.event.CredentialsUpdatedEvent;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FactoryWorkersAdminActivity extends FactoryBaseActivity {
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView recyclerView;

    /**
     * Callbacks handed to the adapter so that each worker item can ask for its PIN, RFID or NFC
     * credential to be changed.
     */
    public interface CredentialsListener {
        void setPin(Worker worker);

        void setRfid(Worker worker);

        void setNfc(Worker worker);
    }

    /**
     * Maps PIN to credential type 1 and RFID to type 2, the numbers actionChangePin and
     * postCredentials branch on. setNfc has an empty body.
     */
    public CredentialsListener listener = new CredentialsListener() {

        @Override
        public void setPin(Worker worker) {
            actionChangePin(worker, 1);
        }

        @Override
        public void setRfid(Worker worker) {
            actionChangePin(worker, 2);
        }

        @Override
        public void setNfc(Worker worker) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_workers_admin);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        reloadList();
    }

    /**
     * Replaces the adapter with one built on a fresh dataset rather than updating the old one.
     * This also runs after a successful credential change.
     */
    public void reloadList() {
        mAdapter = new FactoryWorkerListAdapter(getDataset(), listener);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The logged worker is always first. Admins also get the rest of the device company's workers
     * that are neither deleted nor archived, sorted by firstname ascending. The loop skips the
     * logged worker's own uuid so it is not listed twice. A non-admin gets a list of one.
     */
    public List<Worker> getDataset() {
        List<Worker> workerList = new ArrayList();
        Company company = DeviceAndSystemManager.getInstance().getDeviceCompany();
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        workerList.add(mapCredentials(loggedWorker));
        if (loggedWorker.hasRole("ROLE_ADMIN")) {
            RealmResults<Worker> workers = WeldevelApp.getRealm().where(Worker.class)
                    .equalTo("company.uuid", company.realmGet$uuid())
                    .equalTo("is_deleted", false)
                    .equalTo("is_archived", false)
                    .sort("firstname", Sort.ASCENDING)
                    .findAll();
            for (Worker worker : workers) {
                if (TextUtils.equals(loggedWorker.realmGet$uuid(), worker.realmGet$uuid())) {
                    continue;
                }
                workerList.add(mapCredentials(worker));
            }
        }
        return workerList;
    }

    /**
     * Copies the stored PIN, NFC and RFID onto fields of the same Worker object and returns it.
     * When no credentials row exists, those fields are left as they were.
     */
    public Worker mapCredentials(Worker worker) {
        WorkerFactoryCredentials credentials = getWorkerFactoryCredentialsByWorker(worker);
        if (credentials != null) {
            worker.factory_pin = credentials.realmGet$factory_pin();
            worker.factory_nfc = credentials.realmGet$factory_nfc();
            worker.factory_rfid = credentials.realmGet$factory_rfid();
        }
        return worker;
    }

    public WorkerFactoryCredentials getWorkerFactoryCredentialsByWorker(Worker worker) {
        // Returns the first credentials row for the worker's uuid, or null when there is none.
        return WeldevelApp.getRealm().where(WorkerFactoryCredentials.class)
                .equalTo("worker.uuid", worker.realmGet$uuid()).findFirst();
    }

    /**
     * Type 1 gets the PIN title and message with numeric input. Any other type gets the card texts
     * with free text input. The neutral, positive and negative buttons delete, save or dismiss.
     */
    public void actionChangePin(final Worker worker, final int credentialType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final EditText input = new EditText(getApplicationContext());
        if (credentialType == 1) {
            builder.setTitle(getString(R.string.new_pin));
            builder.setMessage(getString(R.string.please_insert_4digits_number));
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            builder.setTitle(getString(R.string.new_card));
            builder.setMessage(getString(R.string.card_insert_message));
            input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        builder.setView(input);
        input.requestFocus();
        builder.setNeutralButton(getString(R.string.delete_current), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deleting posts the literal text "NULL" as the new value, with the deleted
                // message for success.
                postCredentials(worker, "NULL", credentialType, getString(R.string.deleted));
            }
        });
        builder.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saving posts whatever was typed. The success message is pin_activated for both
                // PIN and card.
                postCredentials(worker, input.getText().toString(), credentialType, getString(R.string.pin_activated));
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Returns silently without a logged worker, whose apikey authenticates the request. Before
     * sending, types 1 and 2 are checked against every local credentials row. For example, if any
     * row already has factory_pin "1234", entering 1234 only shows the exists toast and no request
     * is made.
     */
    public void postCredentials(Worker worker, String newCredential, int credentialType, String success) {
        final Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        if (loggedWorker == null) {
            return;
        }
        WorkerFactoryCredentials credentialsAlreadyExis = null;
        if (credentialType == 1) {
            credentialsAlreadyExis = WeldevelApp.getRealm().where(WorkerFactoryCredentials.class)
                    .equalTo("factory_pin", newCredential).findFirst();
        } else if (credentialType == 2) {
            credentialsAlreadyExis = WeldevelApp.getRealm().where(WorkerFactoryCredentials.class)
                    .equalTo("factory_rfid", newCredential).findFirst();
        }
        if (credentialsAlreadyExis != null) {
            Toast.makeText(getApplicationContext(), "This credential already exists!", Toast.LENGTH_LONG).show();
            return;
        }
        final String success_msg = success;
        String restUrl = "https://app.factory-cloud.example/api/flatapi/worker-factory-credentials";
        final String apiKey = loggedWorker.realmGet$apikey();
        // The target worker's id goes in the query string, while the body carries the target's
        // uuid plus one field chosen by credential type.
        String urlWithKey = restUrl + "?apikey=" + apiKey;
        urlWithKey += "&target_worker_id=" + worker.realmGet$id();
        getRealm();
        RequestQueue queue = WeldevelApp.getRequestQueue();
        Map jsoncontent = new HashMap();
        jsoncontent.put("uuid", worker.realmGet$uuid());
        if (credentialType == 1) {
            jsoncontent.put("pin", newCredential);
        }
        if (credentialType == 2) {
            jsoncontent.put("rfid", newCredential);
        }
        if (credentialType == 3) {
            jsoncontent.put("nfc", newCredential);
        }
        JSONObject jsonBody = new JSONObject(jsoncontent);
        // the api key is kept out of the log
        LogHelper.d("WeldevelAuthRequiredActivity", "url=" + restUrl + "?apikey=***&target_worker_id=" + worker.realmGet$id());
        LogHelper.d("WeldevelAuthRequiredActivity", "parameters=" + jsonBody.toString());
        JsonObjectRequest postObjectRequest = new JsonObjectRequest(Request.Method.POST, urlWithKey, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogHelper.d("WeldevelAuthRequiredActivity", response.toString());
                        // A response with an "id" counts as success. It is upserted into Realm
                        // inside a transaction, then reloadList lets mapCredentials pick up the
                        // new values.
                        if (response.has("id")) {
                            getRealm().beginTransaction();
                            WorkerFactoryCredentials newCredentialsObject = getRealm()
                                    .createOrUpdateObjectFromJson(WorkerFactoryCredentials.class, response.toString());
                            getRealm().commitTransaction();
                            Toast.makeText(getApplicationContext(), success_msg, Toast.LENGTH_LONG).show();
                            EventBus.getDefault().post(new CredentialsUpdatedEvent(success_msg));
                            reloadList();
                        } else {
                            // A response without "id" is reported as a failure, and nothing is
                            // stored.
                            Toast.makeText(getApplicationContext(), "Operation failed", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors only show a toast, so local data and the list stay
                // unchanged.
                Toast.makeText(getApplicationContext(), "Operation failed, " + error.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map getHeaders() throws AuthFailureError {
                HashMap headers = new HashMap();
                headers.put("Accept", "*/*");
                return headers;
            }

        };
        queue.add(postObjectRequest);
    }
}
