/*
 * Full-screen dialog that shows a material's produced amount for one workdone and lets the user
 * raise it by one unit per tap. Callers set the workdone and material through the setters before
 * the dialog is shown. Each tap adds 1 to the inbound material usage in Realm, creating the usage
 * when it is absent. It also records a timed adding entry, broadcasts both changes as mutation
 * requests and posts a list-update event. The plus button then stays disabled through a
 * five-second countdown before it can be tapped again.
 */
package com.weldevel.workfields.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.MaterialUsageAdding;
import com.weldevel.core.model.Workdone;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.event.EntityListRequiresUpdateEvent;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.MutationRequestManager;

import io.realm.Realm;
import io.realm.Sort;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialog to add material usage to given workdone
 */
public class ProductionDialog extends DialogFragment {

    public static final String TAG = "DefaultMaterialUsageDialog";

    /**
     * Supplied only through the setters; addProductionAmount reads both, so they must be set
     * before the plus button can be tapped.
     */
    protected Material material;
    protected Workdone workdone;
    /**
     * Holds the usage last found by updateView; addProductionAmount works on its own local lookup
     * instead of this field.
     */
    protected MaterialUsage materialUsage;

    protected EditText amountEditText;
    protected EditText ratioPerHectareEditText;
    protected EditText hectaresServedEditText;

    protected Button plusButton;
    protected TextView materialNameTextView;
    protected TextView productionAmountTextView;

    /**
     * Retaining the instance keeps the workdone and material fields across configuration changes,
     * since they are held only as plain fields and not in the fragment arguments.
     */
    public ProductionDialog() {
        this.setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // The views are kept in fields because updateView and the countdown callbacks change them
        // after the dialog is built.
        View dialogView = inflater.inflate(R.layout.dialog_production, null);
        materialNameTextView = (TextView) dialogView.findViewById(R.id.material_name);
        productionAmountTextView = (TextView) dialogView.findViewById(R.id.production_amount);
        plusButton = (Button) dialogView.findViewById(R.id.btn_production_add);
        // Fills in the name and amount before the dialog is first shown.
        updateView();
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addProductionAmount();
            }
        });
        builder.setView(dialogView)

                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }




    @Override
    public void onStart() {
        super.onStart();
        // dialog is maximized on all screen
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Resized here, once the dialog exists, so that its window spans the whole screen.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDestroy() {
        // Stops a running countdown so that its callbacks cannot touch plusButton after the
        // fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Re-reads the usage from Realm and writes the name and the whole-number amount into the
     * views. When a usage exists but its amount is 0 or less, the amount text keeps its previous
     * value; only a missing usage resets it to "0".
     */
    public void updateView() {
        materialUsage = getMaterialUsage();

        if (material != null) {
            materialNameTextView.setText(material.getDisplayName());
        }

        if (materialUsage != null) {
            if (materialUsage.realmGet$amount() > 0) {
                // The fraction is cut off for display, so an amount of 3.7 shows as "3".
                int productionAmount = materialUsage.realmGet$amount().intValue();
                productionAmountTextView.setText(String.valueOf(productionAmount));
            }
        } else {
            productionAmountTextView.setText("0");
        }
    }

    /**
     * Returns the first non-deleted usage that links this workdone and material, whether inbound
     * or not, unlike the lookup in addProductionAmount. It returns null when no workdone is set.
     */
    public MaterialUsage getMaterialUsage() {
        if (workdone != null) {
            MaterialUsage materialUsage = WeldevelApp.getRealm().where(MaterialUsage.class)
                    .equalTo("workdone_uuid", workdone.realmGet$uuid())
                    .equalTo("material.uuid", getMaterial().realmGet$uuid())
                    .equalTo("is_deleted", false)
                    .findFirst();
            return materialUsage;
        }
        return null;
    }

    public void addProductionAmount() {
        // Disabled first so that repeated taps cannot add more units; only onFinish of the
        // countdown enables it again.
        plusButton.setEnabled(false);
        plusButton.setTextColor(Color.parseColor("#cccccc"));
        plusButton.setBackgroundColor(Color.parseColor("#dedede"));
        JsonDiff jsonDiff = new JsonDiff("MaterialUsage");

        // Only an inbound usage is incremented; a non-inbound usage for the same material is not
        // matched, so a new inbound one is created beside it.
        MaterialUsage materialUsage = WeldevelApp.getRealm().where(MaterialUsage.class)
                .equalTo("workdone_uuid", workdone.realmGet$uuid())
                .equalTo("material.uuid", getMaterial().realmGet$uuid())
                .equalTo("is_deleted", false)
                .equalTo("is_inbound", true)
                .findFirst();

        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        LogHelper.d(TAG,"workdone.material_usages materialUsage= ... " + materialUsage);

        // Each tap adds exactly one unit, and the same value becomes the amount of the adding
        // entry.
        double newAmount = 1;
        if (materialUsage == null) {
            // A new usage gets a random UUID key, is appended to the workdone's usage list and
            // starts at 1.
            materialUsage = realm.createObject(MaterialUsage.class, UUID.randomUUID().toString());
            materialUsage.realmSet$material(material);
            materialUsage.realmSet$workdone_uuid(workdone.realmGet$uuid());
            workdone.realmGet$material_usages().add(materialUsage);
            materialUsage.realmSet$amount(newAmount);
            materialUsage.realmSet$is_inbound(true);
            realm.commitTransaction();
            jsonDiff.setObjectAfter(materialUsage);
            LogHelper.d(TAG,"workdone.material_usages.add ... ");
        } else {
            // The before state is captured while the amount is still unchanged and the after state
            // only after the commit, so for a usage at 4 the pair is 4 and 5.
            jsonDiff.setObjectBefore(materialUsage);
            materialUsage.realmSet$amount(materialUsage.realmGet$amount() + newAmount);
            materialUsage.realmSet$is_inbound(true);


            realm.commitTransaction();
            jsonDiff.setObjectAfter(materialUsage);
            LogHelper.d(TAG,"workdone.material_usages materialUsage exists,workdone.material_usages.size()=  " + workdone.realmGet$material_usages().size());
        }
        LogHelper.d(TAG,"saved JSON= " + jsonDiff.getDiff());

        // Sends the usage change for the workdone's worker before the adding entry is written.
        MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());

        if (materialUsage != null) {
            // The newest adding entry for this usage, ordered by device creation timestamp, gives
            // the time since the previous tap.
            MaterialUsageAdding materialUsageAddingLast = WeldevelApp.getRealm().where(MaterialUsageAdding.class)
                    .equalTo("material_usage.uuid", materialUsage.realmGet$uuid())
                    .sort("device_created_at_timestamp", Sort.DESCENDING)
                    .findFirst();

            int now = TimeUtils.getCurrentTimestamp();
            int duration = 0;
            if (materialUsageAddingLast != null) {
                // For example, a last entry at 1000 with now at 1012 gives a duration of 12; the
                // first entry for a usage gets 0.
                duration = now - materialUsageAddingLast.realmGet$device_created_at_timestamp();
            }
            // If the device clock has moved back past the last entry, the difference is negative,
            // so it is clamped to 0.
            if (duration < 0) {
                duration = 0;
            }

            JsonDiff materialUsageAddingJsonDiff = new JsonDiff("MaterialUsageAdding");

            realm.beginTransaction();

            MaterialUsageAdding materialUsageAdding = realm.createObject(MaterialUsageAdding.class, UUID.randomUUID().toString());
            materialUsageAdding.realmSet$material_usage(materialUsage);
            materialUsageAdding.realmSet$amount(newAmount);
            materialUsageAdding.realmSet$is_manual_entry(true);
            materialUsageAdding.realmSet$duration(duration);
            materialUsageAdding.realmSet$device_created_at_timestamp(now);
            // Stores the usage total after this tap, for example 5 when the amount went from 4 to
            // 5.
            materialUsageAdding.realmSet$cumulative_amount(materialUsage.realmGet$amount());
            materialUsageAdding.realmSet$device_uuid(DeviceAndSystemManager.getInstance().getDeviceUUID());
            realm.commitTransaction();

            materialUsageAddingJsonDiff.setObjectAfter(materialUsageAdding);
            // The adding entry goes out as a second, separate mutation request.
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(materialUsageAddingJsonDiff, workdone.realmGet$worker());

        }

        // Posted after both writes so that listeners refresh with the new totals.
        EventBus.getDefault().post(new EntityListRequiresUpdateEvent());

        updateView();
        // Starts the lockout countdown that re-enables the button later.
        runCountDownTimer();
    }

    public void setPlusButtonSeconds(int seconds) {
        plusButton.setText(String.valueOf(seconds));
    }

    private CountDownTimer countDownTimer;

    public void runCountDownTimer() {
        // Runs for five seconds with one-second ticks. Integer division floors the remaining time,
        // so 1 is added to show the seconds still running: 4999 ms left gives 4, and the button
        // shows 5.
        countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                setPlusButtonSeconds(seconds + 1);
            }
            public void onFinish() {
                // Restores the enabled "+" look, undoing the disabled colors set in
                // addProductionAmount.
                plusButton.setEnabled(true);
                plusButton.setText("+");
                plusButton.setTextColor(Color.parseColor("#43a047"));
                plusButton.setBackgroundColor(Color.parseColor("#efefef"));
            }
        }.start();
    }


    /**
     * Replaces the amount of the first non-deleted usage for this workdone and material with the
     * typed value, and creates the usage when it is absent. Unlike addProductionAmount, it neither
     * filters on nor sets is_inbound, and it writes no adding entry.
     */
    public void saveMaterialUsage() {

        String amountString = amountEditText.getText().toString();

        LogHelper.d(TAG,"saveMaterialUsage ..." + workdone + ", " + getMaterial());

        // Stays -1 when the text does not parse, for example an empty field, which then fails the
        // amount > 0 check so nothing is saved; zero and negative input are ignored the same way.
        double amount = -1;
        try {
            amount = Double.parseDouble(amountString);
        } catch (NumberFormatException numberFormatException) {}

        JsonDiff jsonDiff = new JsonDiff("MaterialUsage");

        if (amount > 0 && workdone != null && getMaterial() != null) {
            LogHelper.d(TAG,"saveMaterialUsage ..., amount = " + amount);

            MaterialUsage materialUsage = WeldevelApp.getRealm().where(MaterialUsage.class)
                    .equalTo("workdone_uuid", workdone.realmGet$uuid())
                    .equalTo("material.uuid", getMaterial().realmGet$uuid())
                    .equalTo("is_deleted", false)
                    .findFirst();

            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
            LogHelper.d(TAG,"workdone.material_usages materialUsage= ... " + materialUsage);
            if (materialUsage == null) {
                materialUsage = realm.createObject(MaterialUsage.class, UUID.randomUUID().toString());
                materialUsage.realmSet$material(material);
                materialUsage.realmSet$workdone_uuid(workdone.realmGet$uuid());
                workdone.realmGet$material_usages().add(materialUsage);
                materialUsage.realmSet$amount(amount);
                realm.commitTransaction();
                jsonDiff.setObjectAfter(materialUsage);
                LogHelper.d(TAG,"workdone.material_usages.add ... ");
            } else {
                jsonDiff.setObjectBefore(materialUsage);
                materialUsage.realmSet$amount(amount);

                realm.commitTransaction();
                jsonDiff.setObjectAfter(materialUsage);
                LogHelper.d(TAG,"workdone.material_usages materialUsage exists,workdone.material_usages.size()=  " + workdone.realmGet$material_usages().size());
            }
            LogHelper.d(TAG,"saved JSON= " + jsonDiff.getDiff());

            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());

            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());
        }
    }

    public Workdone getWorkdone() {
        return workdone;
    }

    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }
}
