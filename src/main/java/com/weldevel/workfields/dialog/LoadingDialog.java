/*
 * Builds an alert dialog around the dialog_loading layout, with Close as its only action, which
 * cancels the dialog.
 */
package com.weldevel.workfields.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.workfields.R;

/**
 * Shows the loading layout with a close button
 */
public class LoadingDialog extends DialogFragment {

    /**
     * Root of the inflated layout; it is assigned in onCreateDialog and is null until then.
     */
    View view;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        view = inflater.inflate(R.layout.dialog_loading, null);

        builder.setView(view)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getDialog().cancel();
                    }
                });
        return builder.create();
    }
}
