/*
 * Shows a dialog where the user enters an amount of one material used in one workdone, and saves
 * that amount to Realm. The caller sets the workdone and the material before the dialog is
 * created, because onCreateDialog calls initDefaults to prefill the amount and the material name.
 * On save, the code looks up the existing non-deleted usage for that workdone and material, or
 * creates one and links it to the workdone. The before and after states are recorded in a
 * JsonDiff, which is sent as a mutation request for the workdone's worker. Listeners are then
 * notified through a hook and an EntityListRequiresUpdateEvent.
 */
package com.weldevel.workfields.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Material;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.Workdone;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.event.EntityListRequiresUpdateEvent;
import com.weldevel.workfields.manager.MutationRequestManager;

import io.realm.Realm;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class DefaultMaterialUsageDialog extends DialogFragment {
    protected MaterialUsage materialUsage;
    protected Workdone workdone;
    protected Material material;

    protected EditText amountEditText;
    protected TextView materialNameTextView;
    protected EditText ratioPerHectareEditText;
    protected EditText hectaresServedEditText;
    protected TextView plannedRatioPerHectareTextView;

    public static final String TAG = "DefaultMaterialUsageDialog";

    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_default_material_usage, null);

        amountEditText = dialogView.findViewById(R.id.amount);
        materialNameTextView = dialogView.findViewById(R.id.dialog_material_name);


        // Must run after amountEditText and materialNameTextView are looked up, or the setText
        // calls would hit null views.
        initDefaults();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        builder.setView(dialogView)
                // Add action buttons
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        DefaultMaterialUsageDialog.this.saveMaterialUsage();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DefaultMaterialUsageDialog.this.getDialog().cancel();
                    }
                });

        return builder.create();
    }

    public void initDefaults() {

        MaterialUsage materialUsage = getMaterialUsage();
        // The amount is prefilled only when a stored usage exists, so a new usage starts with an
        // empty field.
        if (materialUsage != null && workdone != null) {
            amountEditText.setText(String.valueOf(materialUsage.getAmount()));
        }
        if (material != null) {
            materialNameTextView.setText(material.getDisplayName());
        }
    }

    /**
     * Returns the first Realm usage whose workdone_uuid and material uuid match and whose
     * is_deleted flag is false. Returns null when the workdone or the material is unset, or when
     * no row matches.
     */
    public MaterialUsage getMaterialUsage() {
        if (workdone != null && material != null) {
            Realm realm = WeldevelApp.getRealm();
            return realm
                    .where(MaterialUsage.class)
                    .equalTo("workdone_uuid", workdone.getUuid())
                    .equalTo("material.uuid", getMaterial().getUuid())
                    .equalTo("is_deleted", false)
                    .findFirst();
        }
        return null;
    }

    /**
     * Reads the amount field and falls back to 0 when it does not parse. For example "2.5" gives
     * 2.5, while "" or "abc" gives 0.
     */
    public double getAmountFromForm() {
        double value = 0;
        try {
            value = Double.parseDouble(amountEditText.getText().toString());
        } catch (java.lang.NumberFormatException e) {
            return value;
        }
        return value;
    }


    /**
     * Writes to a Realm object, so it is called only between beginTransaction and
     * commitTransaction in saveMaterialUsage.
     */
    public void setValuesFromForm(MaterialUsage materialUsage) {
        materialUsage.setAmount(ConversionHelper.stringToDouble((amountEditText.getText().toString())));
    }

    public void saveMaterialUsage() {

        String amount = amountEditText.getText().toString();
        // The -1 sentinel stays in place when conversion throws NumberFormatException, so the
        // amount guard below then skips the whole save.
        double amountDouble = -1;

        LogHelper.d(TAG, "saveMaterialUsage ..." + workdone+", "+getMaterial());

        try {
            amountDouble = ConversionHelper.stringToDouble(amount);
        } catch (java.lang.NumberFormatException e) {
            // this is allowed
        }
        Realm realm = null;
        MaterialUsage materialUsage = null;
        JsonDiff jsonDiff = new JsonDiff("MaterialUsage");

        // Only a positive amount is saved. Zero, negative or unparseable input, or a missing
        // workdone or material, leaves storage unchanged and posts no events.
        if (amountDouble > 0 && workdone != null && getMaterial() != null) {

            LogHelper.d(TAG, "saveMaterialUsage ..., amount = " + amountDouble);
            materialUsage = WeldevelApp.getRealm().where(MaterialUsage.class)
                    .equalTo("workdone_uuid", workdone.getUuid())
                    .equalTo("material.uuid", getMaterial().getUuid())
                    .equalTo("is_deleted", false)
                    .findFirst();

            realm = WeldevelApp.getRealm();
            // The create, link and amount writes all happen in one write transaction, so a new
            // usage is never committed without its material, workdone uuid and list entry.
            realm.beginTransaction();
            LogHelper.d(TAG, "workdone.material_usages materialUsage= ... " + materialUsage);
            if (materialUsage == null) {
                // A new usage gets a random UUID as its key and is attached both by workdone_uuid
                // and by being added to the workdone's material_usages list.
                materialUsage = realm.createObject(MaterialUsage.class, UUID.randomUUID().toString());
                materialUsage.setMaterial(material);
                materialUsage.setWorkdone_uuid(workdone.getUuid());
                workdone.getMaterial_usages().add(materialUsage);
                setValuesFromForm(materialUsage);
                realm.commitTransaction();
                jsonDiff.setObjectAfter(materialUsage);
                LogHelper.d(TAG, "workdone.material_usages.add ... ");
            } else {
                // The before snapshot is taken while the old amount is still stored. A newly
                // created usage gets only an after snapshot, so its diff describes a creation.
                jsonDiff.setObjectBefore(materialUsage);
                setValuesFromForm(materialUsage);
                realm.commitTransaction();
                jsonDiff.setObjectAfter(materialUsage);
                LogHelper.d(TAG, "workdone.material_usages materialUsage exists,workdone.material_usages.size()=  " + workdone.getMaterial_usages().size());
            }

            LogHelper.d(TAG, "saved JSON= " + jsonDiff.getDiff());

            // The mutation request is sent only after the commit, so the diff reflects stored
            // state.
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.getWorker());

            afterSaveMaterialUsageEvent(materialUsage);
            EventBus.getDefault().post(new EntityListRequiresUpdateEvent());

        }
    }

    /**
     * Called after a successful save and before the list-update event is posted. It does nothing
     * here, so any follow-up action has to be added by overriding it.
     */
    public void afterSaveMaterialUsageEvent(MaterialUsage materialUsage) {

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
