/*
 * Shows the logged-in worker's folder display options and saves each choice at once. One radio
 * group sets the folder column count to 1, 2 or 3. A second group chooses between the default
 * layout and the personal layout. Each change writes one WorkerProperties field inside a Realm
 * transaction and then posts a FolderLayoutChangedEvent so that subscribers can redraw. The edit
 * buttons close the dialog and open FolderActivity with a code for the layout to edit.
 */
package com.weldevel.workfields.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.event.FolderLayoutChangedEvent;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.sections.folder.FolderActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class FolderOptionsDialog extends DialogFragment {

    public static final String TAG = "FolderOptionsDialog";
    /**
     * Column-count choices that map to folder_column_count values 1, 2 and 3, both when seeding
     * the dialog and when saving.
     */
    RadioButton coloCount1;
    RadioButton coloCount2;
    RadioButton coloCount3;

    /**
     * Layout-source choices; the personal one is checked when use_personal_folder_layout is true,
     * and the default one otherwise.
     */
    RadioButton defaultSetting;
    RadioButton personalSetting;
    /**
     * Edit buttons; editDefault is active only for workers with ROLE_ADMIN, while editPersonal is
     * always wired.
     */
    Button editDefault;
    Button editPersonal;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_folder_options, null);
        // The worker and its properties are read here only to seed the initial radio states; the
        // setters look them up again.
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        WorkerProperties props = SessionManager.getInstance().getWorkerProperties(worker);

        editDefault = view.findViewById(R.id.btn_edit_default);
        editPersonal = view.findViewById(R.id.btn_edit_personal);
        editPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the editor activity starts, so it does not stay
                // open behind the editor.
                getDialog().cancel();
                // 2 = personal folder layout
                openFolderEditActivity(2);
            }
        });
        // Only admins may edit the default layout; for other workers the button is disabled and
        // gets no listener.
        if(worker.hasRole("ROLE_ADMIN")) {
            editDefault.setEnabled(true);
            editDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                    // 1 = default folder layout
                    openFolderEditActivity(1);
                }
            });
        } else {
            editDefault.setEnabled(false);
        }

        coloCount1 = view.findViewById(R.id.radioButton1);
        coloCount2 = view.findViewById(R.id.radioButton2);
        coloCount3 = view.findViewById(R.id.radioButton3);

        // Initial checks are set before the group listener is attached, so seeding the UI writes
        // nothing and posts no event. A stored count outside 1 to 3 leaves all three buttons
        // unchecked.
        if(props.folder_column_count == 1) {
            coloCount1.setChecked(true);
        } else if(props.folder_column_count == 2) {
            coloCount2.setChecked(true);
        } else if(props.folder_column_count == 3) {
            coloCount3.setChecked(true);
        }

        RadioGroup radioGroup = view.findViewById(R.id.col_count_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {

                // Example: tapping the second button reports radioButton2's id, so
                // setColumnCount(2) stores 2 and posts an event. Any other id is only logged.
                if (checkedId == R.id.radioButton1) {
                    setColumnCount(1);
                } else if (checkedId == R.id.radioButton2) {
                    setColumnCount(2);
                } else if (checkedId == R.id.radioButton3) {
                    setColumnCount(3);
                }
                LogHelper.d(TAG, "onCheckedChanged, onCheckedChanged=" + checkedId);
            }

        });

        defaultSetting = view.findViewById(R.id.layoutRadiobuttonDefault);
        personalSetting = view.findViewById(R.id.layoutRadiobuttonPersonal);

        // As with the column count, the check is set before the listener exists, so this seeding
        // does not call setUsePersonalLayout.
        if(props.use_personal_folder_layout == true) {
            personalSetting.setChecked(true);
        } else {
            defaultSetting.setChecked(true);
        }

        RadioGroup radioGroupLayout = view.findViewById(R.id.col_layout_group);
        radioGroupLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if (checkedId == R.id.layoutRadiobuttonDefault) {
                    setUsePersonalLayout(false);
                } else if (checkedId == R.id.layoutRadiobuttonPersonal) {
                    setUsePersonalLayout(true);
                }
            }

        });

        builder.setView(view)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getDialog().cancel();
                    }
                });
        return builder.create();
    }

    /**
     * Saves the chosen column count for the worker who is logged in at call time.
     */
    public void setColumnCount(int cols) {
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        WorkerProperties props = SessionManager.getInstance().getWorkerProperties(worker);
        Realm realm = WeldevelApp.getRealm();
        // The assignment sits inside a Realm write transaction. The event is posted only after the
        // commit, so subscribers that reload the properties see the new value.
        realm.beginTransaction();
        props.folder_column_count = cols;
        realm.commitTransaction();
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
    }

    /**
     * Saves whether the logged-in worker uses the personal layout, in the same order as
     * setColumnCount: transaction, commit, then event.
     */
    public void setUsePersonalLayout(boolean val) {
        LogHelper.d(TAG, "setUsePersonalLayout(), val=" + val);
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        WorkerProperties props = SessionManager.getInstance().getWorkerProperties(worker);
        Realm realm = WeldevelApp.getRealm();
        realm.beginTransaction();
        props.use_personal_folder_layout = val;

        realm.commitTransaction();
        LogHelper.d(TAG, "on set, props.use_personal_folder_layout=" + props.use_personal_folder_layout);
        EventBus.getDefault().post(new FolderLayoutChangedEvent());
    }

    /**
     * Starts FolderActivity with the FOLDER_LAYOUT_TYPE extra set to the given code; the callers
     * in this class pass 1 or 2.
     */
    public void openFolderEditActivity(int layoutType) {
        Intent intent = new Intent(getActivity().getApplicationContext(), FolderActivity.class);
        intent.putExtra("FOLDER_LAYOUT_TYPE", layoutType);
        startActivity(intent);
    }
}
