/*
 * Edits a single draft transport case for the logged-in worker: it copies the stored fields into
 * the form and writes the form back. getEditable fetches the draft from TransportCaseRepository on
 * every call, so setFormData, validate, persist, onActivityResult and saveAndbroadcastEntity all
 * act on that record rather than on a cached field. The point and material fields are filled by
 * launching a picker activity with a request code. onActivityResult then resolves the returned
 * UUID, stores the reference inside a Realm transaction and redraws the form. Saving turns the
 * draft into a final entry linked to the ongoing work done and broadcasts it as a mutation
 * request.
 */
package com.weldevel.workfields.sections.transport;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.TransportCase;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.AbstractFormActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.databinding.ActivityTransportFormBinding;
import com.weldevel.workfields.lists.AgrifieldWorkobjectTabbedListActivity;
import com.weldevel.workfields.lists.MaterialTabbedListActivity;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.MaterialRepository;
import com.weldevel.workfields.repository.TransportCaseRepository;
import com.weldevel.workfields.repository.WorkobjectRepository;

import io.realm.Realm;

public class TransportFormActivity extends AbstractFormActivity {

    /**
     * View binding that every method below reads or writes; it is assigned in onCreate, so it must
     * be set before any other method here runs.
     */
    protected ActivityTransportFormBinding binding;
    public static final String TAG = TransportFormActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_form);

        binding = ActivityTransportFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.tab_transport);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_24px);

        // request codes: 3 = from point, 4 = to point, 5 = material
        bindOnClickListeners(binding.formTransport.fromPointEdit, 3, AgrifieldWorkobjectTabbedListActivity.class);
        bindOnClickListeners(binding.formTransport.toPointEdit, 4, AgrifieldWorkobjectTabbedListActivity.class);
        bindOnClickListeners(binding.formTransport.materialEdit, 5, MaterialTabbedListActivity.class);
        binding.formTransport.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFormData();
            }
        });

        // Fills the form from the stored draft only after the click listeners are in place.
        setFormData();
    }

    /**
     * Leaving through the toolbar's up button keeps the typed values, because persist writes them
     * into the draft before the activity finishes.
     */
    @Override
    public boolean onSupportNavigateUp() {
        persist();
        finish();
        return false;
    }

    /**
     * Looks up the draft for the worker currently in session on every call. Only setFormData
     * checks the result for null; the other callers use it directly.
     */
    public TransportCase getEditable() {
        Worker w = SessionManager.getInstance().getLoggedWorker();
        return new TransportCaseRepository(w).getOrCreateDraft();
    }

    /**
     * Makes a button open activityClass for a result; the requestCode comes back in
     * onActivityResult to tell which field the pick belongs to.
     */
    public void bindOnClickListeners(Button button, final int requestCode, final Class activityClass) {

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransportFormActivity.this, activityClass);
                startActivityForResult(intent, requestCode);
            }
        });

    }

    /**
     * Same as the Button overload, for an EditText, so a tap on the field opens the picker.
     */
    public void bindOnClickListeners(final EditText editText, final int requestCode, final Class activityClass) {

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TransportFormActivity.this, activityClass);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * Copies the draft into the form. Reference fields show their display names only when set,
     * number fields go through ConversionHelper.zeroAndNullToEmpty, and the two weight fields get
     * watchers that recompute the total. It runs from onCreate and again after every picker
     * result.
     */
    public void setFormData(){
        TransportCase t = getEditable();

        if(t != null) {

            if (t.realmGet$from_point() != null) {
                binding.formTransport.fromPointEdit.setText(t.realmGet$from_point().getDisplayName());
            }

            if (t.realmGet$to_point() != null) {
                binding.formTransport.toPointEdit.setText(t.realmGet$to_point().getDisplayName());
            }

            if (t.realmGet$material() != null) {
                binding.formTransport.materialEdit.setText(t.realmGet$material().realmGet$name());
            }

            binding.formTransport.cargoCount.setText(ConversionHelper.zeroAndNullToEmpty(t.realmGet$cargo_count()));
            binding.formTransport.amountEmpty.setText(ConversionHelper.zeroAndNullToEmpty(t.realmGet$weight_amount_empty()));
            binding.formTransport.amountFull.setText(ConversionHelper.zeroAndNullToEmpty(t.realmGet$weight_amount_full()));
            binding.formTransport.amountTotal.setText(ConversionHelper.zeroAndNullToEmpty(t.realmGet$weight_amount()));
            binding.formTransport.odometerStart.setText(ConversionHelper.zeroAndNullToEmpty(t.realmGet$odometer_start()));
            binding.formTransport.odometerEnd.setText(ConversionHelper.zeroAndNullToEmpty(t.realmGet$odometer_stop()));
            binding.formTransport.waybillNumber.setText(t.realmGet$waybill_number());

            // Editing either the empty or the full weight recalculates the total weight.
            binding.formTransport.amountEmpty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    calcAmount();
                }
            });

            binding.formTransport.amountFull.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    calcAmount();
                }
            });

            // validationActive is set only by validate, so error marks appear after the first
            // validation and are refreshed on every redraw after that.
            if (validationActive) {
                validate();
            }
        }
    }

    /**
     * Derives the total weight as full minus empty, but only when both parse above zero and empty
     * is below full. For example, empty 3.5 and full 10 give 6.5, while empty 10 and full 3.5
     * leave whatever total is already in the field.
     */
    public void calcAmount() {
        double amountEmpty = ConversionHelper.stringToDouble(binding.formTransport.amountEmpty.getText().toString());
        double amountFull = ConversionHelper.stringToDouble(binding.formTransport.amountFull.getText().toString());
        if((amountEmpty > 0) && (amountFull > 0) && (amountEmpty < amountFull)) {
            binding.formTransport.amountTotal.setText(String.valueOf(amountFull-amountEmpty));
        }
    }



    /**
     * Counts missing required values and marks each failing field with the required message. The
     * three references are checked on the stored draft, while cargo count and total weight are
     * checked in the text fields. A missing cargo count or total adds one error but marks both
     * fields; for example, no from point plus an empty cargo count returns 2.
     */
    @Override
    public int validate(){
        validationActive = true;
        int errors = 0;
        TransportCase t = getEditable();
        String errorMessage = getResources().getString(R.string.error_msg_required);

        if(t.realmGet$from_point() == null) {
            errors++;
            binding.formTransport.fromPointEdit.setError(errorMessage);
        }

        if(t.realmGet$to_point() == null) {
            errors++;
            binding.formTransport.toPointEdit.setError(errorMessage);

        }

        if(t.realmGet$material() == null) {
            errors++;
            binding.formTransport.materialEdit.setError(errorMessage);

        }

        if(TextUtils.isEmpty(binding.formTransport.cargoCount.getText() ) ||
                TextUtils.isEmpty(binding.formTransport.amountTotal.getText())
        ) {
            errors++;
            binding.formTransport.cargoCount.setError(errorMessage);
            binding.formTransport.amountTotal.setError(errorMessage);
        }


        return errors;
    }


    /**
     * On RESULT_OK, takes the UUID extra (or null when no Intent came back), looks it up in the
     * repository that matches the request code and stores it on the draft. The form is redrawn in
     * every case, including a cancelled pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            String uuid = null;
            if(data != null) {
                uuid = data.getStringExtra("UUID");
            }
            TransportCase t = getEditable();
            Worker w = SessionManager.getInstance().getLoggedWorker();
            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();

            // These codes must match the ones passed to bindOnClickListeners in onCreate; an
            // unmatched code still commits an empty transaction.
            if(requestCode == 3) {
                WorkobjectRepository wr = new WorkobjectRepository(w);
                t.realmSet$from_point(wr.getByUuid(uuid));
            } else if(requestCode == 4) {
                WorkobjectRepository wr = new WorkobjectRepository(w);
                t.realmSet$to_point(wr.getByUuid(uuid));
            } else if(requestCode == 5) {
                MaterialRepository r = new MaterialRepository(w);
                t.realmSet$material(r.getByUuid(uuid));
            }

            realm.commitTransaction();

            LogHelper.d(TAG, "forResult, response requestCode==" + requestCode +", uuid=" + uuid);

        }

        setFormData();

    }

    /**
     * Writes every text field of the form into the draft in one Realm transaction, parsing the
     * text with ConversionHelper. The transport time is reset to the current time on each call, so
     * it records the last save.
     */
    @Override
    public void persist() {
        TransportCase t = getEditable();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        t.realmSet$cargo_count(ConversionHelper.stringToInteger(binding.formTransport.cargoCount.getText().toString()));
        t.realmSet$weight_amount(ConversionHelper.stringToDouble(binding.formTransport.amountTotal.getText().toString()));
        t.realmSet$weight_amount_empty(ConversionHelper.stringToDouble(binding.formTransport.amountEmpty.getText().toString()));
        t.realmSet$weight_amount_full(ConversionHelper.stringToDouble(binding.formTransport.amountFull.getText().toString()));
        t.realmSet$odometer_start(ConversionHelper.stringToInteger(binding.formTransport.odometerStart.getText().toString()));
        t.realmSet$odometer_stop(ConversionHelper.stringToInteger(binding.formTransport.odometerEnd.getText().toString()));
        t.realmSet$waybill_number(binding.formTransport.waybillNumber.getText().toString());
        t.realmSet$transport_time_timestamp(TimeUtils.getCurrentTimestamp());


        realm.commitTransaction();

    }


    /**
     * Finalises the draft by clearing is_draft and linking it to the ongoing work done in one
     * transaction. Only after that commit is the record given to a JsonDiff, so the broadcast
     * mutation request is built from the committed state for the logged-in worker.
     */
    @Override
    public void saveAndbroadcastEntity(){


            Workdone instance = WorkdoneManager.getInstance().getOngoing();
            TransportCase trans = getEditable();

            Realm realm = WeldevelApp.getRealm();

            realm.beginTransaction();

            trans.realmSet$is_draft(false);
            trans.realmSet$workdone(instance);


            realm.commitTransaction();

            // Only an after state is set for the TransportCase entity; no before state is given.
            JsonDiff j = new JsonDiff("TransportCase");
            j.setObjectAfter(trans);

            Worker w = SessionManager.getInstance().getLoggedWorker();
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(j, w);

    }

}
