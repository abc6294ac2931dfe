/*
 * Turns a request for a photo into a stored Fileitem. First a target is remembered. Then an image
 * file is created and handed to the camera through a FileProvider URI. Finally onActivityResult
 * makes the written file a non-draft Fileitem linked to the target. The photoFile field and the
 * two target uuids carry state across the camera round trip, survive the activity being recreated
 * through the saved instance state, and are cleared after every capture result.
 */
package com.weldevel.workfields;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.manager.FileitemManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.FaultitemRepository;
import com.weldevel.workfields.repository.WorkdoneRepository;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the activities that take photos: it launches the camera app with a file of its own
 * and hands the taken picture to FileitemManager, attached to a Workdone or a Faultitem.
 * The file content is uploaded on the next sync.
 */
public abstract class CameraAwareActivity extends DrawerAwareActivity {

    /**
     * Tag used for this class's debug logging.
     */
    public static final String TAG = "CameraAwareActivity";

    /**
     * Request code that onActivityResult uses to pick out camera results from other results.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * The file the camera writes into; it is set just before launch and is null when no capture is
     * pending.
     */
    protected File photoFile;
    /**
     * This content URI is passed to the camera but not saved in the instance state; only the file
     * path is.
     */
    protected Uri photoURI;

    // the picture goes to the faultitem if set, else to the workdone, else to the ongoing work
    protected String targetWorkdoneUuid;
    protected String targetFaultitemUuid;

    /**
     * Does nothing when there is no ongoing work, so no camera is launched.
     */
    public void addImageToOngoing() {
        Workdone ongoing = WorkdoneManager.getInstance().getOngoing();
        if (ongoing != null) {
            addImageTo(ongoing);
        }
    }

    /**
     * Each setter of a target clears the other one, so only one target is pending at a time.
     */
    public void addImageTo(Workdone workdone) {
        targetWorkdoneUuid = workdone.realmGet$uuid();
        targetFaultitemUuid = null;
        dispatchTakePictureIntent();
    }

    public void addImageTo(Faultitem faultitem) {
        targetFaultitemUuid = faultitem.realmGet$uuid();
        targetWorkdoneUuid = null;
        dispatchTakePictureIntent();
    }

    /**
     * Launches the camera only when an activity can handle the capture intent and the image file
     * could be created; in every other case it only logs.
     */
    protected void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // This is reset first so that a failed createImageFile leaves null, not an earlier
            // file.
            photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                LogHelper.d(TAG, "createImageFile failed " + ex.toString());
            }
            if (photoFile != null) {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws IllegalArgumentException.
                photoURI = FileProvider.getUriForFile(this, "com.weldevel.workfields", photoFile);
                // With EXTRA_OUTPUT set, the camera writes the full image into photoFile rather
                // than returning it in the result intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                LogHelper.d(TAG, "photoURI=" + photoURI);

                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        } else {
            LogHelper.d(TAG, "no camera activity");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("camera_photo_file", photoFile.getAbsolutePath());
        }
        outState.putString("camera_target_workdone_uuid", targetWorkdoneUuid);
        outState.putString("camera_target_faultitem_uuid", targetFaultitemUuid);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A path is restored only if one was saved; the target uuids are restored as they are,
        // including null.
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("camera_photo_file");
        if (path != null) {
            photoFile = new File(path);
        }
        targetWorkdoneUuid = savedInstanceState.getString("camera_target_workdone_uuid");
        targetFaultitemUuid = savedInstanceState.getString("camera_target_faultitem_uuid");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left alone and do not reset the pending state.
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }

        LogHelper.d(TAG, "onActivityResult, resultCode=" + resultCode + ", photoFile=" + photoFile);

        // The length check matters because createImageFile makes an empty file in advance, so a
        // cancelled or failed capture leaves 0 bytes.
        if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
            Worker worker = SessionManager.getInstance().getLoggedWorker();
            FileitemManager fileitemManager = FileitemManager.getInstance();

            // The draft is built from the file, then completed and marked non-draft in one write
            // transaction before it is attached to its target.
            Fileitem fileitem = fileitemManager.createDraft(photoFile, worker);

            Realm realm = WeldevelApp.getRealm();
            realm.beginTransaction();
            fileitem.realmSet$is_draft(false);
            fileitem.realmSet$created_at_timestamp(TimeUtils.getCurrentTimestamp());
            fileitem.realmSet$mime_type("image/jpeg");
            realm.commitTransaction();

            // A faultitem target wins over a workdone target. If the stored target can no longer
            // be found, the Fileitem stays created but is not attached or broadcast.
            if (targetFaultitemUuid != null) {
                Faultitem faultitem = new FaultitemRepository(worker).getByUuid(targetFaultitemUuid);
                if (faultitem != null) {
                    fileitemManager.saveAndBroadcast(fileitem, faultitem);
                }
            } else {
                // With no workdone uuid, the picture goes to whatever work is ongoing when the
                // result arrives.
                Workdone workdone = targetWorkdoneUuid != null
                        ? new WorkdoneRepository(worker).getByUuid(targetWorkdoneUuid)
                        : WorkdoneManager.getInstance().getOngoing();
                if (workdone != null) {
                    fileitemManager.saveAndBroadcast(fileitem, workdone);
                }
            }
        } else if (photoFile != null) {
            // On cancel or an empty capture, the file made in advance is deleted so no empty
            // images build up.
            photoFile.delete();
        }

        // The pending state is cleared on every camera result, whether it succeeded or not.
        photoFile = null;
        targetWorkdoneUuid = null;
        targetFaultitemUuid = null;
    }

    /**
     * Creates an empty temporary jpg file in the app's internal "fileitems" directory
     */
    private File createImageFile() throws IOException {
        // Example: a capture at 14:05:09 on 3 March 2024 gives the prefix JPEG_20240303_140509_.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = new File(getFilesDir(), "fileitems");
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            LogHelper.d(TAG, "failed to create directory");
        }

        // createTempFile adds a unique part between prefix and suffix, so two captures in the same
        // second still get different files.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }
}
