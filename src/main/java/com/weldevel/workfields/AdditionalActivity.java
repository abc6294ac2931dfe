/*
 * Shows and edits extra details of one Workdone record: description, engine hours, kilometers,
 * fuel, hectares, completion flags, photos and material usages. onCreate picks the record from an
 * intent uuid or from the ongoing workdone, fills the fields and hides sections that don't apply.
 * onStart rebuilds the photo strip and material summary from the record each time the screen
 * becomes visible. saveForm writes the fields back in a Realm transaction, records the change as a
 * JSON diff and broadcasts it as a mutation request. deleteImage removes a photo after
 * confirmation and recreates the screen.
 */
package com.weldevel.workfields;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.weldevel.core.helper.ConversionHelper;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.SummaryBuilder;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkdonePicture;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.manager.MutationRequestManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.WorkdoneRepository;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

public class AdditionalActivity extends CameraAwareActivity {

    public static final String TAG = "AdditionalActivity";
    protected EditText descriptionEditText;
    protected EditText enginehoursStart;
    protected EditText kilometersStart;
    protected EditText enginehoursStop;
    protected EditText kilometersStop;
    protected EditText hectarsServedEditText;
    protected EditText fuelStopEditText;

    protected Button stopDateButton;
    protected Button startDateButton;
    protected Button stopTimeButton;
    protected Button startTimeButton;
    protected Button addPhotoButton;
    protected Button addMaterialsButton;
    protected LinearLayout photoMaterialBtnLayout;
    protected LinearLayout timeLayout;
    protected LinearLayout facilityLayoutStart;
    protected LinearLayout facilityLayoutStop;
    protected LinearLayout planinfoLayout;
    protected TextView planinfoContentText;
    protected LinearLayout materialsLayout;
    protected TextView materialsContentText;

    protected CheckBox agrifieldFinishedCheckBox;
    protected CheckBox checkboxWorkFinished;

    /**
     * The record on screen. It is null when no uuid is given and no workdone is ongoing; then the
     * fields stay empty and saving only navigates away.
     */
    protected Workdone editable;

    /**
     * -1 means no record was loaded. Both values are copied from editable in onCreate, where
     * stopTimestamp decides whether photos and materials can be added.
     */
    protected int startTimestamp = -1;
    protected int stopTimestamp = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_additional);
        setTitle(R.string.additional_info);

        String workdoneUuid = getIntent().getStringExtra("uuid");
        Worker worker = SessionManager.getInstance().getLoggedWorker();

        LogHelper.d(TAG, "editable.uuid=" + workdoneUuid);

        if (workdoneUuid != null) {
            // The repository is built for the logged worker, so the uuid lookup goes through that
            // worker's repository.
            WorkdoneRepository workdoneRepository = new WorkdoneRepository(worker);
            editable = workdoneRepository.getByUuid(workdoneUuid);
            // The extra is removed once read, so any later read of this same intent finds no uuid
            // and falls back to the ongoing workdone.
            getIntent().removeExtra("uuid");
        } else {
            editable = WorkdoneManager.getInstance().getOngoing();
        }

        if (editable != null) {
            startTimestamp = editable.realmGet$start_timestamp();
            stopTimestamp = editable.realmGet$stop_timestamp();
        }

        descriptionEditText = (EditText) findViewById(R.id.description);

        enginehoursStart = (EditText) findViewById(R.id.dialog_enginehours_start);
        kilometersStart = (EditText) findViewById(R.id.dialog_kilometers_start);
        enginehoursStop = (EditText) findViewById(R.id.dialog_enginehours_stop);
        kilometersStop = (EditText) findViewById(R.id.dialog_kilometers_stop);
        hectarsServedEditText = (EditText) findViewById(R.id.dialog_hectares_served);
        fuelStopEditText = (EditText) findViewById(R.id.dialog_fuel_stop);

        agrifieldFinishedCheckBox = (CheckBox) findViewById(R.id.checkbox_agrifield_finished);
        checkboxWorkFinished = (CheckBox) findViewById(R.id.checkbox_work_finished);

        facilityLayoutStart = (LinearLayout) findViewById(R.id.facility_layout_start);
        facilityLayoutStop = (LinearLayout) findViewById(R.id.facility_layout_stop);

        timeLayout = (LinearLayout) findViewById(R.id.time_layout);
        stopDateButton = (Button) findViewById(R.id.btn_stop_date);
        startDateButton = (Button) findViewById(R.id.btn_start_date);
        stopTimeButton = (Button) findViewById(R.id.btn_stop_time);
        startTimeButton = (Button) findViewById(R.id.btn_start_time);

        planinfoLayout = (LinearLayout) findViewById(R.id.planinfo_layout);
        planinfoContentText = (TextView) findViewById(R.id.planinfo_content);

        photoMaterialBtnLayout = (LinearLayout) findViewById(R.id.photo_material_btn_layout);
        addPhotoButton = (Button) findViewById(R.id.btn_add_photo);
        addMaterialsButton = (Button) findViewById(R.id.btn_add_materials);

        materialsLayout = (LinearLayout) findViewById(R.id.materials_layout);
        materialsContentText = (TextView) findViewById(R.id.materials_content);

        this.timeLayout.setVisibility(View.GONE);

        // Photo and material actions are live only once the work has a stop time. A record with
        // stop_timestamp 0, or no record at all (-1), hides both the buttons and the materials
        // list.
        if(stopTimestamp>0) {

            addPhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addImageTo(editable);
                }
            });

            addMaterialsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AdditionalActivity.this, DefaultMaterialUsageActivity.class);
                    // Passes this workdone's uuid so the material screen edits the same record.
                    // Materials added there appear here on return, because onStart rebuilds the
                    // summary.
                    intent.putExtra("WORKDONE_UUID",editable.realmGet$uuid());
                    startActivity(intent);
                }
            });

        } else {
            photoMaterialBtnLayout.setVisibility(View.GONE);
            materialsLayout.setVisibility(View.GONE);
        }


        EditText descriptionStartEditText = (EditText) findViewById(R.id.dialog_description_start);
        EditText descriptionstopEditText = (EditText) findViewById(R.id.dialog_description_stop);
        TextInputLayout descriptionStopEditTextLayout = (TextInputLayout) findViewById(R.id.dialog_description_stop_layout);
        TextInputLayout descriptionStartEditTextLayout = (TextInputLayout) findViewById(R.id.dialog_description_start_layout);

        // The separate start and stop description fields of the layout are always hidden here;
        // only the single description field is used.
        descriptionStartEditText.setVisibility(View.GONE);
        descriptionstopEditText.setVisibility(View.GONE);
        descriptionStopEditTextLayout.setVisibility(View.GONE);
        descriptionStartEditTextLayout.setVisibility(View.GONE);

        if (editable != null) {

            if (editable.realmGet$planitem() != null) {

                LogHelper.d(TAG, "editable editable.planitem!=null");

                this.planinfoLayout.setVisibility(View.VISIBLE);

                // The plan section is shown only when the workdone has a plan item, with that
                // item's full summary text.
                String planitemSummary = SummaryBuilder.getFullSummary(editable.realmGet$planitem());
                this.planinfoContentText .setText(planitemSummary);

            } else {
                this.planinfoLayout.setVisibility(View.GONE);
                LogHelper.d(TAG, "editable editable.planitem==null");
            }

            this.descriptionEditText.setText(editable.realmGet$description());
            this.enginehoursStart.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$main_facility_start_hour()));
            this.kilometersStart.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$kilometer_start()));
            this.enginehoursStop.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$main_facility_stop_hour()));
            this.kilometersStop.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$kilometer_stop()));
            this.fuelStopEditText.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$fuel_consumption()));
            this.hectarsServedEditText.setText(ConversionHelper.zeroAndNullToEmpty(editable.realmGet$hectares_served()));

            // Without a main facility, all engine-hour, kilometer and fuel inputs and their
            // facility layouts are hidden. saveForm still writes their (empty) values back.
            if (editable.realmGet$main_facility() == null) {
                this.enginehoursStart.setVisibility(View.GONE);
                this.kilometersStart.setVisibility(View.GONE);
                this.enginehoursStop.setVisibility(View.GONE);
                this.kilometersStop.setVisibility(View.GONE);
                this.fuelStopEditText.setVisibility(View.GONE);
                this.facilityLayoutStart.setVisibility(View.GONE);
                this.facilityLayoutStop.setVisibility(View.GONE);
            }

            // Hectares and the field-finished box apply only when the work object exists and is an
            // agrifield; for any other case both are hidden.
            if (editable.realmGet$workobject()!=null && editable.realmGet$workobject().realmGet$is_agrifield()) {
                this.agrifieldFinishedCheckBox.setChecked(editable.realmGet$is_agrifield_finished());
            } else {
                this.hectarsServedEditText.setVisibility(View.GONE);
                this.agrifieldFinishedCheckBox.setVisibility(View.GONE);
            }

            // is_unfinished may be null; only an explicit true unchecks the box
            if (editable.realmGet$is_unfinished()!=null && editable.realmGet$is_unfinished()) {
                // saveForm stores the negated box state, so a record loaded with null is stored as
                // false after the next save.
                this.checkboxWorkFinished.setChecked(false);
            } else {
                this.checkboxWorkFinished.setChecked(true);
            }

        } else {
            this.planinfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {

        super.onStart();

        // Construct the data source
        ArrayList<Fileitem> pictureFileList = new ArrayList<>();
        if (editable!=null) {
            // Collects each picture's Fileitem, in the record's list order, as the source for the
            // photo strip.
            for (WorkdonePicture workdonePicture : editable.realmGet$workdone_pictures()) {
                Fileitem fileitem = workdonePicture.realmGet$fileitem();
                pictureFileList.add(fileitem);
            }
            LogHelper.d(TAG, "pictureFileList.size=" + pictureFileList.size());
        }

        LogHelper.d(TAG, "pictureFileList.size=" + pictureFileList.size());

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.photo_layout);

        try {

            //find the number of views currently in the photo layout
            int numberOfViews = linearLayout.getChildCount();
            // Keeps child 0 of the photo layout and removes every later child, last first, so
            // views added by an earlier onStart don't pile up. Example: 4 children gives 3, and
            // indices 3, 2 and 1 are removed, leaving index 0. Any exception here is swallowed so
            // the rebuild still continues.
            int numberOfErrorViews = numberOfViews - 1;
            if (numberOfErrorViews > 0) {
                int index = numberOfErrorViews;
                // remove the views from linear layout
                for (; index >= 1; index--) {
                    linearLayout.removeView(linearLayout.getChildAt(index));
                }
            }

        } catch (Exception e) {

        }

        for (final Fileitem fileitem : pictureFileList) {

            View rootCauseErrorContent = getLayoutInflater().inflate(R.layout.row_workdone_photo, null);

            final ImageView thmImageView = (ImageView) rootCauseErrorContent.findViewById(R.id.image_view);
            // Each image is decoded at full size from its device path. decodeFile returns null for
            // a missing or unreadable file, which leaves the view blank.
            Bitmap bitmap = BitmapFactory.decodeFile(fileitem.realmGet$device_absolute_path());
            thmImageView.setImageBitmap(bitmap);

            ImageView imageView = new ImageView(this);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a photo starts deletion of its file item, which first asks for
                    // confirmation.
                    deleteImage(fileitem);
                }
            });
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageBitmap(bitmap);
            imageView.setMaxHeight(300);
            imageView.setBackgroundColor(Color.WHITE);
            imageView.setPadding(20,20,20,20); //left,top,right.bottom
            // Photos are appended after the kept first child, in picture-list order.
            linearLayout.addView(imageView);
        }

        try {

            //Setup the plan-like material summary texts
            StringBuilder stringBuilder = new StringBuilder();
            // Builds one line per material usage: display name, amount and, if the material has an
            // amount category, that category's name. Example: a material shown as "Seed" with
            // amount 2.5 and category "kg" gives "Seed 2.5 kg". Any exception, including a null
            // editable, leaves the summary text as it was.
            for (MaterialUsage materialUsage : editable.realmGet$material_usages()) {
                stringBuilder.append(materialUsage.realmGet$material().getDisplayName());
                stringBuilder.append(" ");
                stringBuilder.append(materialUsage.realmGet$amount());
                stringBuilder.append(" ");
                if (materialUsage.realmGet$material().realmGet$amount_category() != null) {
                    stringBuilder.append(materialUsage.realmGet$material().realmGet$amount_category().realmGet$name());
                }
                stringBuilder.append("\n");
            }
            this.materialsContentText.setText(stringBuilder.toString());

        } catch (Exception e) {

        }


    }

    public void deleteImage(final Fileitem fileitem) {

        // success runs only when the user confirms, and failure does nothing, so cancelling leaves
        // the picture in place.
        final WeldevelBaseActivity.WeldevelAction action =  new WeldevelBaseActivity.WeldevelAction() {
            @Override
            public void success() {

                LogHelper.d(TAG,"searchable success");
                if (editable!=null && editable.realmGet$workdone_pictures()!=null) {
                    LogHelper.d(TAG,"searchable inner");
                    WorkdonePicture searchable = null;

                    // Matches pictures by their file item's uuid. If several pictures match, the
                    // last one in the list is chosen.
                    for(WorkdonePicture workdonePicture : editable.realmGet$workdone_pictures()) {
                        if (workdonePicture.realmGet$fileitem().realmGet$uuid().equals(fileitem.realmGet$uuid())) {
                            searchable = workdonePicture;
                        }
                    }

                    if (searchable!=null) {

                        LogHelper.d(TAG,"searchable != null");

                        Realm realm = WeldevelApp.getRealm();
                        // Flagging is_deleted and unlinking the picture from the workdone happen
                        // in one transaction, so both changes commit together.
                        realm.beginTransaction();
                        searchable.realmSet$is_deleted(true);
                        editable.realmGet$workdone_pictures().remove(searchable);
                        realm.commitTransaction();
                    }
                }

                // recreate runs even when no picture matched, and rebuilds the whole screen so the
                // strip reflects the current list.
                recreate();
            }

            @Override
            public void failure() {

            }
        };

        LogHelper.d(TAG,"searchable inside");
        this.askConfirmationDialog(getString(R.string.question_delete), null, action);
    }


    public void initTimeButtons() {
    }


    public void saveForm() {

        if (editable != null) {

            // The diff captures the record's state before any field is changed. setObjectAfter
            // after the commit supplies the new state, and both states go into the mutation
            // request that is broadcast.
            JsonDiff jsonDiff = new JsonDiff(editable, "Workdone");

            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();

            editable.realmSet$description(this.descriptionEditText .getText().toString());
            // Text is converted through ConversionHelper. Fuel uses stringToInteger, while the
            // other numeric fields use stringToDouble.
            editable.realmSet$kilometer_stop(ConversionHelper.stringToDouble(this.kilometersStop.getText().toString()));
            editable.realmSet$kilometer_start(ConversionHelper.stringToDouble(this.kilometersStart.getText().toString()));
            editable.realmSet$main_facility_start_hour(ConversionHelper.stringToDouble(this.enginehoursStart.getText().toString()));
            editable.realmSet$main_facility_stop_hour(ConversionHelper.stringToDouble(this.enginehoursStop.getText().toString()));
            editable.realmSet$hectares_served(ConversionHelper.stringToDouble(this.hectarsServedEditText .getText().toString()));
            editable.realmSet$fuel_consumption(ConversionHelper.stringToInteger(this.fuelStopEditText.getText().toString()));

            editable.realmSet$is_agrifield_finished(this.agrifieldFinishedCheckBox.isChecked());
            // The record stores "unfinished", the inverse of the visible "work finished" box.
            editable.realmSet$is_unfinished(!this.checkboxWorkFinished.isChecked());

            realm.commitTransaction();

            jsonDiff.setObjectAfter(editable);
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            MutationRequestManager.getInstance().createAndBroadcastMutationRequest(jsonDiff, loggedWorker);

            Message.success(this, getString(R.string.msg_saved));
        }

        // Navigates to the main screen whether or not a record was saved.
        this.forwardToPage(MainActivity.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.save_button_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_save) {
            saveForm();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Create the adapter to convert the array to views
    class FileitemAdapter extends ArrayAdapter<Fileitem> {

        public FileitemAdapter(Context context, ArrayList<Fileitem> fileitemList) {
            // Resource id 0 is passed because getView inflates the row layout itself.
            super(context, 0, fileitemList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Get the data item for this position
            Fileitem fileitem = getItem(position);

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // A recycled convertView is reused; only a null one causes the photo row layout to
                // be inflated.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_workdone_photo, parent, false);
            }

            ImageView imageView = (ImageView) convertView.findViewById(R.id.image_view);
            Bitmap bitmap = BitmapFactory.decodeFile(fileitem.realmGet$device_absolute_path());
            imageView.setImageBitmap(bitmap);

            LogHelper.d(TAG, fileitem.realmGet$device_absolute_path());

            // Return the completed view to render on screen
            return convertView;
        }
    }
}
