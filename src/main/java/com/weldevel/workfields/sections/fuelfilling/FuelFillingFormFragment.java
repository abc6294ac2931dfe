/*
 * A fragment form for a fuel filling that reads and writes the draft through the presenter held by
 * PresenterAwareFragment. Fuel and facility are chosen on list screens started for a result, and
 * the returned UUID is looked up and written into the draft inside a Realm transaction. The fields
 * are filled from the draft on every start and after every result. The save button hands the raw
 * text to the presenter, which parses and submits it. A presenter must be set before the fragment
 * starts, because onStart and every handler call getPresenter().
 */
package com.weldevel.workfields.sections.fuelfilling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FuelFilling;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.lists.FuelListActivity;
import com.weldevel.workfields.lists.MainFacilityListActivity;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.FacilityRepository;
import com.weldevel.workfields.repository.FuelRepository;

import io.realm.Realm;

public class FuelFillingFormFragment extends PresenterAwareFragment implements FuelFillingContract.FormView {

    public static String TAG = FuelFillingFormFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuel_filling_form, container, false);

        fuelButton = view.findViewById(R.id.fuel_button);
        facilityButton = view.findViewById(R.id.facility_button);

        fuelButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    LogHelper.d(TAG, "forResult ... call ");
                    Intent intent = new Intent(getActivity(), FuelListActivity.class);
                    // In this fragment, request code 11 means fuel, matching the first branch of
                    // onActivityResult.
                    startActivityForResult(intent, 11);
                }
            });

        facilityButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                LogHelper.d(TAG, "forResult ... call ");
                Intent intent = new Intent(getActivity(), MainFacilityListActivity.class);
                // Request code 1 means facility, matching the second branch of onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        kilometersEditText = view.findViewById(R.id.fuel_add_kilometers);
        enginehoursEditText = view.findViewById(R.id.fuel_add_enginehours);
        amountEditText = view.findViewById(R.id.fuel_add_amount);
        balanceEditText = view.findViewById(R.id.balance_amount);

        saveButton = view.findViewById(R.id.btn_save_fuelfilling);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveButtonClicked();
            }
        });

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK changes the draft; in every case initFormData then repaints the form.
        if (resultCode == Activity.RESULT_OK) {
            String uuid = null;
            if (data != null) {
                // Without returned data uuid stays null, and the repository lookup receives null.
                uuid = data.getStringExtra("UUID");
            }
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            FuelFilling fuelFilling = getPresenter().getEditable();

            if (requestCode == 11) {
                FuelRepository repository = new FuelRepository(worker);
                Realm realm = WeldevelApp.getRealm();
                // The draft is a managed Realm object, so setting the fuel needs an open write
                // transaction.
                realm.beginTransaction();
                fuelFilling.realmSet$fuel(repository.getByUuid(uuid));
                realm.commitTransaction();

            } else if (requestCode == 1) {
                FacilityRepository repository = new FacilityRepository(worker);
                Realm realm = WeldevelApp.getRealm();
                realm.beginTransaction();
                fuelFilling.realmSet$facility(repository.getByUuid(uuid));
                realm.commitTransaction();
            }
            LogHelper.d(TAG, "forResult, onFragment response requestCode==" + requestCode + ", uuid=" + uuid);
        }
        initFormData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start so the fields show the current draft, for example after returning
        // from a list screen.
        initFormData();
    }

    /**
     * Fills the four text fields and the two button labels from the presenter's draft. When fuel
     * or facility is null, that button keeps its previous label.
     */
    public void initFormData() {
        LogHelper.d(TAG, "forResult, initFormData() ");
        FuelFilling fuelFilling = getPresenter().getEditable();

        kilometersEditText.setText(ConversionHelper.zeroAndNullToEmpty(fuelFilling.realmGet$kilometers()));
        enginehoursEditText.setText(ConversionHelper.zeroAndNullToEmpty(fuelFilling.realmGet$motohours()));
        amountEditText.setText(ConversionHelper.zeroAndNullToEmpty(fuelFilling.realmGet$amount()));
        balanceEditText.setText(ConversionHelper.zeroAndNullToEmpty(fuelFilling.realmGet$balance_amount()));

        if (fuelFilling.realmGet$fuel() != null ) {
            fuelButton.setText(fuelFilling.realmGet$fuel().realmGet$name());
        }

        if (fuelFilling.realmGet$facility() != null ) {
            facilityButton.setText(fuelFilling.realmGet$facility().realmGet$name());
        }
    }

    /**
     * Passes the text unparsed; a blank or non-numeric entry makes the presenter show the
     * required-fields message instead of saving.
     */
    public void saveButtonClicked() {
        LogHelper.d(TAG, "saveButtonClicked...");
        getPresenter().saveFormData(
                kilometersEditText.getText().toString(),
                enginehoursEditText.getText().toString(),
                amountEditText.getText().toString(),
                balanceEditText.getText().toString()
        );
    }

    /**
     * View references assigned in onCreateView and used by the click handlers and initFormData.
     */
    Button saveButton;
    Button fuelButton;
    Button facilityButton;

    EditText kilometersEditText;
    EditText enginehoursEditText;
    EditText amountEditText;
    EditText balanceEditText;
}
