/*
 * Extends the base material-usage dialog with a per-hectare form, where the amount used equals
 * hectares served times ratio per hectare, rounded to two decimals. onCreateDialog inflates the
 * form, fills the inherited field references, prefills them through initDefaults and only then
 * attaches watchers, so that editing either hectares or ratio recomputes the amount. On save the
 * amount and ratio go onto the MaterialUsage. A positive hectares value is also written to the
 * shared workdone record inside a Realm transaction and sent out as a mutation built from a
 * before/after diff.
 */
package com.weldevel.workfields.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.MaterialPlannedUsage;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;

import io.realm.Realm;

public class AgriMaterialUsageDialog extends DefaultMaterialUsageDialog {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // Inflated with no parent because AlertDialog supplies the container once setView is
        // called.
        View view = inflater.inflate(R.layout.dialog_agri_material_usage, null);
        amountEditText = view.findViewById(R.id.amount);
        materialNameTextView = view.findViewById(R.id.dialog_material_name);
        plannedRatioPerHectareTextView = view.findViewById(R.id.dialog_planned_ratio_per_hectare);
        ratioPerHectareEditText = view.findViewById(R.id.ratio_per_hectare);
        hectaresServedEditText = view.findViewById(R.id.hectares_served);

        // Must come after the view lookups above, which it writes to, and before the watchers
        // below, so prefilled text does not trigger a recompute that would replace the stored
        // amount.
        initDefaults();

        hectaresServedEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field leaves the amount as it was instead of recomputing from an
                // empty string.
                if (charSequence.length() != 0) {
                    calcByHectaresServed(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ratioPerHectareEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() != 0) {
                    calcByRatioPerHectare(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        builder.setView(view)
                // Add action buttons
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        saveMaterialUsage();
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AgriMaterialUsageDialog.this.getDialog().cancel();
                    }
                });

        return builder.create();
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        MaterialUsage materialUsage = getMaterialUsage();
        if (materialUsage != null) {
            // The saved amount is shown as stored rather than recomputed, so it may differ from
            // hectares times ratio.
            amountEditText.setText(String.valueOf(materialUsage.realmGet$amount()));
            if (materialUsage.realmGet$ratio_per_hectare() != null) {
                ratioPerHectareEditText.setText(String.valueOf(materialUsage.realmGet$ratio_per_hectare()));
            }
        }
        if (workdone != null) {
            // Hectares come from the workdone's own positive value first, then the work object's
            // field size, else 0; for example, hectares_served 0 with field_size 12.5 shows 12.5.
            double hectaresServed = 0;
            if (workdone.realmGet$hectares_served() != null && workdone.realmGet$hectares_served() > 0){
                hectaresServed = workdone.realmGet$hectares_served();
            }else {
                if (workdone.realmGet$workobject() != null && workdone.realmGet$workobject().realmGet$field_size() != null) {
                    hectaresServed = workdone.realmGet$workobject().realmGet$field_size();
                }
            }
            hectaresServedEditText.setText(String.valueOf(hectaresServed));
            if (workdone.realmGet$planitem() != null) {
                final String uuid = workdone.realmGet$planitem().realmGet$uuid();
                // Finds the first non-deleted planned usage for this plan item and this material;
                // the planned ratio label is set only when such a row exists and has a ratio.
                MaterialPlannedUsage plannedUsage = WeldevelApp.getRealm().where(MaterialPlannedUsage.class)
                        .equalTo("planitem_uuid", workdone.realmGet$planitem().realmGet$uuid())
                        .equalTo("material.uuid", getMaterial().realmGet$uuid())
                        .equalTo("is_deleted", false)
                        .findFirst();
                if (plannedUsage != null && plannedUsage.realmGet$ratio_per_hectare() != null) {
                    plannedRatioPerHectareTextView.setText(getString(R.string.planned_ratio_per_hectare) + ": " + plannedUsage.realmGet$ratio_per_hectare());
                }
            }
        }
    }

    public void calcByHectaresServed(String hectaresServed) {
        // If either field throws NumberFormatException while parsing, the amount field keeps its
        // previous text.
        try {
            double hectares = ConversionHelper.stringToDouble(hectaresServed);
            double ratio = ConversionHelper.stringToDouble(ratioPerHectareEditText.getText().toString());
            // Rounds to hundredths: 2.5 ha at ratio 1.333 gives 3.3325, times 100 is 333.25,
            // Math.round gives 333, so the amount is 3.33.
            double amount = Math.round(hectares * ratio * 100.0) / 100.0;
            amountEditText.setText(String.valueOf(amount));
        } catch (NumberFormatException ignored) {
        }
    }

    public void calcByRatioPerHectare(String ratioPerHectare) {
        try {
            double hectares = ConversionHelper.stringToDouble(hectaresServedEditText.getText().toString());
            double ratio = ConversionHelper.stringToDouble(ratioPerHectare);
            double amount = Math.round(hectares * ratio * 100.0) / 100.0;
            amountEditText.setText(String.valueOf(amount));
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void setValuesFromForm(MaterialUsage materialUsage) {
        // Hectares are not stored on the usage; afterSaveMaterialUsageEvent writes them to the
        // workdone instead.
        materialUsage.realmSet$amount(ConversionHelper.stringToDouble(amountEditText.getText().toString()));
        materialUsage.realmSet$ratio_per_hectare(ConversionHelper.stringToDouble(ratioPerHectareEditText.getText().toString()));
    }

    @Override
    public void afterSaveMaterialUsageEvent(MaterialUsage materialUsage) {
        double hectaresServed = ConversionHelper.stringToDouble(hectaresServedEditText.getText().toString());
        LogHelper.d("DefaultMaterialUsageDialog", "hectaresServed = " + hectaresServed);
        // Zero or negative hectares leave the workdone untouched and send no mutation.
        if (hectaresServed > 0) {
            // сохраняем количество гектар
            JsonDiff jsonDiff = new JsonDiff("Workdone");
            // The before snapshot must be taken ahead of the write so the diff captures the
            // hectares change.
            jsonDiff.setObjectBefore(workdone);
            Realm realm = WeldevelApp.getRealm();
            // Realm only allows changes to a managed object inside a write transaction.
            realm.beginTransaction();
            workdone.realmSet$hectares_served(hectaresServed);
            realm.commitTransaction();
            jsonDiff.setObjectAfter(workdone);
            // отправляем мутации
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, workdone.realmGet$worker());
        }
    }
}
