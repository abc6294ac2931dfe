/*
 * Edits one draft fuel-filling record for the logged-in worker, optionally tied to a journey form
 * given by UUID, and submits it as a mutation request. onCreate inflates the binding, wires the
 * facility and fuel fields to list screens and the save button, resolves the journey form, then
 * fills the form from the draft. Each pick comes back through onActivityResult, which writes the
 * chosen entity into the draft inside a Realm transaction and repaints the form. No method caches
 * the draft; each one fetches it again through getEditable, so the repository's stored draft is
 * the state they share. The save button goes to the base class's saveFormData, and this class
 * overrides validate, persist and saveAndbroadcastEntity.
 */
package com.weldevel.workfields.sections.fuelfilling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.AbstractFormActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.databinding.ActivityFuelFillingFormBinding;
import com.weldevel.workfields.lists.FuelListActivity;
import com.weldevel.workfields.lists.MainFacilityListActivity;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.FacilityRepository;
import com.weldevel.workfields.repository.FuelFillingRepository;
import com.weldevel.workfields.repository.FuelRepository;
import com.weldevel.workfields.repository.JourneyFormRepository;

import io.realm.Realm;

public class FuelFillingFormActivity extends AbstractFormActivity {

    public static final String TAG=FuelFillingFormActivity.class.getSimpleName();
    protected ActivityFuelFillingFormBinding binding;

    /**
     * Journey form this filling belongs to, or null when no UUID arrived; it keys the draft lookup
     * in getEditable and is stored on the record by persist.
     */
    private JourneyForm journeyForm;
    /**
     * The UUID is kept apart from journeyForm so onSaveInstanceState can still write it after the
     * intent extra has been removed.
     */
    private String journeyFormUuidState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_form);

        // The binding's root becomes the content view and replaces the layout set just above, so
        // the toolbar lookup below searches this inflated tree.
        binding = ActivityFuelFillingFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(R.string.menu_fuel_filling);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_24px);

        // The request codes must match the branches in onActivityResult: 11 writes a facility into
        // the draft, 12 writes a fuel.
        bindOnClickListeners(binding.formFuelFilling.facilityEdit, 11, MainFacilityListActivity.class);
        bindOnClickListeners(binding.formFuelFilling.fuelEdit, 12, FuelListActivity.class);

        binding.formFuelFilling.btnSaveFuelfilling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveFormData();
            }
        });

        // The intent extra takes priority; after the activity is recreated the extra is gone, so
        // the saved bundle supplies the UUID.
        String journeyFormUuid = getIntent().getStringExtra("journey_form_uuid");
        if(journeyFormUuid == null && savedInstanceState != null) {
            journeyFormUuid = savedInstanceState.getString("journey_form_uuid");
        }
        journeyFormUuidState = journeyFormUuid;
        if(journeyFormUuid != null ) {
            Worker worker = SessionManager.getInstance().getActiveWorker();
            journeyForm = new JourneyFormRepository(worker).getByUuid(journeyFormUuid);
            // With the extra removed, a later recreation falls back to the value saved from
            // journeyFormUuidState.
            getIntent().removeExtra("journey_form_uuid");
        }

        // This runs after journeyForm is resolved so that the draft lookup already uses it.
        setFormData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("journey_form_uuid", journeyFormUuidState);
    }


    /**
     * Looks up or creates the draft for the current journey form and the ongoing work's main
     * facility. The facility stays null when no work is ongoing or the work has no main facility.
     * Every read and write calls this, so all steps act on the stored draft rather than on a held
     * copy.
     */
    public FuelFilling getEditable() {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        final FuelFillingRepository repository = new FuelFillingRepository(loggedWorker);

        Workdone mainWork = WorkdoneManager.getInstance().getOngoing();
        Facility facility = null;
        if ( mainWork != null && mainWork.realmGet$main_facility() != null ) {
            facility = mainWork.realmGet$main_facility();
        }
        return repository.getOrCreateDraft(journeyForm, facility);
    }


    // add different list responses
    public void bindOnClickListeners(EditText editText, final int requestCode, final Class activityClass) {
        // Tapping the field opens a list screen for a result instead of allowing typing;
        // requestCode tells onActivityResult which draft field to set.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.Intent intent = new android.content.Intent(FuelFillingFormActivity.this, activityClass);
                startActivityForResult(intent, requestCode);
            }
        });
    }


    /**
     * Repaints the form from the draft. Facility and fuel text is only set when present, so a
     * missing pick leaves whatever text the field already had.
     */
    public void setFormData() {
        FuelFilling fuelFilling = getEditable();

        // When there is no draft, the form is left as it is.
        if(fuelFilling == null) {
            return;
        }
        if( fuelFilling.realmGet$facility() != null ) {
            binding.formFuelFilling.facilityEdit.setText(fuelFilling.realmGet$facility().getDisplayName());
        }
        if( fuelFilling.realmGet$fuel() != null ) {
            binding.formFuelFilling.fuelEdit.setText(fuelFilling.realmGet$fuel().getDisplayName());
        }

        binding.formFuelFilling.fuelAddAmount.setText(ConversionHelper.zeroAndNullToEmpty(fuelFilling.realmGet$amount()));
        binding.formFuelFilling.balanceAmount.setText(ConversionHelper.zeroAndNullToEmpty(fuelFilling.realmGet$balance_amount()));
        binding.formFuelFilling.fuelAddEnginehours.setText(ConversionHelper.zeroAndNullToEmpty(fuelFilling.realmGet$motohours()));
        binding.formFuelFilling.fuelAddKilometers.setText(ConversionHelper.zeroAndNullToEmpty(fuelFilling.realmGet$kilometers()));

        // Once validate has run, every repaint runs it again so the error markers follow the
        // draft; for example, picking a fuel clears the fuel field's error.
        if (validationActive) {
            validate();
        }
    }

    @Override
    public int validate() {
        // Setting this makes later setFormData calls re-validate.
        validationActive = true;

        int count = 0;
        FuelFilling fuelFilling = getEditable();

        String errorMsgRequired = getResources().getString(R.string.error_msg_required);

        if(fuelFilling.realmGet$facility() == null ) {
            count+=1;
            binding.formFuelFilling.facilityEdit.setError(errorMsgRequired);
        } else {
            binding.formFuelFilling.facilityEdit.setError(null);
        }

        if(fuelFilling.realmGet$fuel() == null ) {
            count+=1;
            binding.formFuelFilling.fuelEdit.setError(errorMsgRequired);
        } else {
            binding.formFuelFilling.fuelEdit.setError(null);
        }

        // Validate amount.
        if(TextUtils.isEmpty(binding.formFuelFilling.fuelAddAmount.getText())) {
            count+=1;
            binding.formFuelFilling.fuelAddAmount.setError(errorMsgRequired);
        }

        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the draft unchanged, but the form is still repainted below.
        if (resultCode == Activity.RESULT_OK) {
            String uuid = null;
            if (data != null) {
                // uuid stays null when no intent came back, and the lookup below then receives
                // null.
                uuid = data.getStringExtra("UUID");
            }
            FuelFilling fuelFilling = getEditable();
            Worker worker = SessionManager.getInstance().getLoggedWorker();

            io.realm.Realm realm = WeldevelApp.getRealm();
            // Realm objects may only be changed inside a write transaction, so the setter runs
            // between begin and commit.
            realm.beginTransaction();
            // Code 12 comes from the fuel field and 11 from the facility field; any other code
            // commits an empty transaction.
            if ( requestCode==12 ) {
                FuelRepository repository = new FuelRepository(worker);
                fuelFilling.realmSet$fuel(repository.getByUuid(uuid));
            } else if ( requestCode==11 ) {
                FacilityRepository repository = new FacilityRepository(worker);
                fuelFilling.realmSet$facility(repository.getByUuid(uuid));
            }
            realm.commitTransaction();
            LogHelper.d(TAG, "forResult, response requestCode=="+requestCode+", uuid="+uuid);
        }
        // Repainting after every result shows the chosen name and re-runs validation if it is
        // active.
        setFormData();
    }


    @Override
    public void persist() {
        FuelFilling fuelFilling = getEditable();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();

        // Amount and balance are converted as doubles, and kilometers and engine hours as
        // integers.
        fuelFilling.realmSet$amount(ConversionHelper.stringToDouble(binding.formFuelFilling.fuelAddAmount.getText().toString()));
        fuelFilling.realmSet$balance_amount(ConversionHelper.stringToDouble(binding.formFuelFilling.balanceAmount.getText().toString()));
        fuelFilling.realmSet$kilometers(ConversionHelper.stringToInteger(binding.formFuelFilling.fuelAddKilometers.getText().toString()));
        fuelFilling.realmSet$motohours(ConversionHelper.stringToInteger(binding.formFuelFilling.fuelAddEnginehours.getText().toString()));
        // The filling time is the moment of saving, not a value the user enters.
        fuelFilling.realmSet$filling_time_timestamp(TimeUtils.getCurrentTimestamp());
        fuelFilling.realmSet$journey_form(journeyForm);

        realm.commitTransaction();
    }

    /**
     * Marks the draft as final in its own transaction, then sends its state to the mutation
     * request manager on behalf of the logged-in worker.
     */
    @Override
    public void saveAndbroadcastEntity() {
        WorkdoneManager.getInstance().getOngoing();
        FuelFilling entity = getEditable();
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        // toggle draft status
        entity.realmSet$is_draft(false);
        realm.commitTransaction();

        // Building JsonDiff for create
        JsonDiff jsonDiff = new JsonDiff("FuelFilling");
        // Only the after-state is set, so the diff describes a newly created FuelFilling.
        jsonDiff.setObjectAfter(entity);

        // create a mutation request
        Worker worker = SessionManager.getInstance().getLoggedWorker();

        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, worker);
    }

}
