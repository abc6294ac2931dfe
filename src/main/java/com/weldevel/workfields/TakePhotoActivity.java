/*
 * Captures a photo with the device camera app into a private temporary JPEG and saves two
 * downscaled copies beside it. onCreate starts the capture unless the activity is being restored
 * or the TAKE_PHOTO extra is false. dispatchTakePictureIntent creates the file in the app's
 * internal "fileitems" directory, shares it through a FileProvider URI and keeps it in photoFile
 * and photoURI. onActivityResult reads those fields, so it depends on a capture dispatched by this
 * instance. When the file holds data, it is decoded and scaled to 1280 and 1920 bounds, both
 * copies are written as extra JPEGs, and the 1280 copy is shown.
 */
package com.weldevel.workfields;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.weldevel.core.helper.BitmapHelper;
import com.weldevel.core.helper.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TakePhotoActivity extends DrawerAwareActivity {

    public static String TAG = "TakePhotoActivity";

    /**
     * Both request codes are 1; the capture is launched with REQUEST_IMAGE_CAPTURE, and
     * onActivityResult compares against that one.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_TAKE_PHOTO = 1;

    String currentPhotoPath;

    /**
     * Set by dispatchTakePictureIntent and read back in onActivityResult.
     */
    protected File photoFile;
    protected Uri photoURI;

    protected ImageView imageView;

    protected Button addImageButton;
    protected Button deleteImageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);

        // get TAKE_PHOTO argument
        final Intent intent = getIntent();
        boolean startPhotoIntentAction = false;


        // The extra defaults to true, so the camera opens unless a caller passes false; the null
        // savedInstanceState check keeps a recreated activity, for example after rotation, from
        // starting a second capture.
        if (savedInstanceState == null && intent.getBooleanExtra("TAKE_PHOTO", true)) {
            intent.removeExtra("TAKE_PHOTO");
            startPhotoIntentAction = true;
        }
        if (startPhotoIntentAction) {
            dispatchTakePictureIntent();
        }

        imageView = (ImageView) findViewById(R.id.image_view);

        addImageButton = (Button) findViewById(R.id.btn_add_image);
        deleteImageButton = (Button) findViewById(R.id.btn_delete_image);

    }

    /**
     * Launches the camera only when some activity handles ACTION_IMAGE_CAPTURE and the target file
     * could be created; otherwise it returns without starting anything.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            photoFile = null;
            try {
                // An IOException is only logged; photoFile stays null and the capture is skipped.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                LogHelper.d(TAG, "failed to create image file " + ex.toString());
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // The content URI lets the camera app write into this app's internal storage,
                // which it cannot reach by file path; the authority string must match the
                // FileProvider declared for the app.
                photoURI = FileProvider.getUriForFile(this, "com.weldevel.workfields", photoFile);



                // With EXTRA_OUTPUT the camera writes the full image to photoURI, so the result
                // Intent may be null or carry no bitmap, and the file is the real result.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                LogHelper.d(TAG, "photoURI=" + photoURI);
                LogHelper.d(TAG, "photoFile=" + photoFile);

                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            LogHelper.d(TAG, "onActivityResult, data == null");
        } else {
            LogHelper.d(TAG, ", onActivityResult data != null");

            if (data.getExtras() != null) {
                for (String key : data.getExtras().keySet()) {
                    LogHelper.d(TAG, " onActivityResult extras.keySet() " + key + " => " + data.getExtras().get(key) + ";");
                }
            }
        }

        LogHelper.d(TAG, "requestCode=" + requestCode + ", resultCode=" + resultCode);
        LogHelper.d(TAG, "image Uri=" + photoURI);

        File mediaFile = new File(photoURI.toString());
        LogHelper.d(TAG, "mediaFile absPath" + mediaFile.getAbsolutePath());
        LogHelper.d(TAG, "mediaFile length" + mediaFile.length());

        Bitmap imageBitmap;

        if (data == null) {
            LogHelper.d(TAG, "data==null");
        } else {
            LogHelper.d(TAG, "data!=null");

            if (data.getExtras() != null) {
                for (String key : data.getExtras().keySet()) {
                    LogHelper.d(TAG, " extras.keySet() " + key + " => " + data.getExtras().get(key) + ";");
                }

                // The "data" extra, when present, is only logged for its size; the saved images
                // come from photoFile.
                imageBitmap = (Bitmap) data.getExtras().get("data");
                if (imageBitmap != null) {
                    LogHelper.d(TAG, "onActivityResult ...  imageBitmap.getByteCount() = " + imageBitmap.getByteCount());
                }
            }
        }


        LogHelper.d(TAG, "onActivityResult ... photoFile.length() = " + photoFile.length());
        LogHelper.d(TAG, "onActivityResult ... photoFile.getAbsolutePath() = " + photoFile.getAbsolutePath());


        // createTempFile leaves the file empty, so a length above 0 shows the camera wrote to it;
        // a cancelled capture leaves 0 bytes and skips all processing.
        if (photoFile.length() > 0) {

            Bitmap sourceImage = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
            // Both scaled copies come from the same decoded source rather than one from the other.
            Bitmap scaledImage1 = BitmapHelper.scale(sourceImage, 1280, 1280);

            // The copy name appends a size suffix to the full path, so photo.jpg gets a sibling
            // photo.jpg.1280.jpg, and the original file is kept.
            saveBitmap(
                    scaledImage1,
                    photoFile.getAbsolutePath() + ".1280.jpg"
            );

            Bitmap scaledImage2 = BitmapHelper.scale(sourceImage, 1920, 1920);

            saveBitmap(
                    scaledImage2,
                    photoFile.getAbsolutePath() + ".1920.jpg"
            );

            // The 1280 copy is the one displayed.
            imageView.setImageBitmap(scaledImage1);
        }

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {

        } else {
            LogHelper.d(TAG, " requestCode=" + requestCode + ", resultCode=" + resultCode);
        }

    }


    /**
     * Returns a file Uri for profile.png in the app's external files directory, or null when
     * getExternalFilesDir returns null because external storage is unavailable.
     */
    private Uri getCaptureImageOutputUri() {
        Uri outputFileUri = null;
        File externalFilesDir = getExternalFilesDir("");
        if (externalFilesDir != null) {
            outputFileUri = Uri.fromFile(new File(externalFilesDir.getPath(), "profile.png"));
        }
        return outputFileUri;
    }


    /**
     * Returns the File with the given name in the app's pictures directory
     */
    public File getPhotoFileUri(String fileName) {

        // The directory is a subfolder named after TAG inside the app's external Pictures
        // directory; a failed mkdirs is only logged, and the File is still returned with a path
        // whose parent may not exist.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                TAG);
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            LogHelper.d(TAG, "failed to create directory");
        }

        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
        return file;

    }


    /**
     * Creates an empty temporary jpg file in the app's internal "fileitems" directory
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix carries the time to the second; createTempFile inserts a generated part
        // between prefix and ".jpg", so two captures in the same second still get distinct names.
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = new File(getFilesDir(), "fileitems");

        // A failed mkdirs is only logged; createTempFile then throws IOException, which
        // dispatchTakePictureIntent catches.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            LogHelper.d(TAG, "failed to create directory");
        } else {
            LogHelper.d(TAG, "success to find directory");
        }


        LogHelper.d(TAG, "storageDir=" + storageDir.toString());

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        LogHelper.d(TAG, "tmpFile=" + image);

        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Same naming as createImageFile, but the file goes in the app's external Pictures directory
     * instead of internal storage.
     */
    private File createImageFileOld() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (!storageDir.exists() && !storageDir.mkdirs()) {
            LogHelper.d(TAG, "failed to create directory");
        } else {
            LogHelper.d(TAG, "success to find directory");
        }


        LogHelper.d(TAG, "storageDir=" + storageDir.toString());

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        LogHelper.d(TAG, "tmpFile=" + image);

        // Save a file: path for use with ACTION_VIEW intents
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Overwrites filePath with the bitmap as JPEG at quality 90. The stream is closed in finally
     * even if compress or flush throws. Any Exception is logged and swallowed so the caller
     * carries on; for example, the 1920 copy is still attempted after the 1280 write fails.
     */
    private void saveBitmap(Bitmap bitmap, String filePath) {

        LogHelper.d(TAG, "saveBitmap ... " + filePath);

        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            LogHelper.d(TAG, "saveBitmap ... saved ");
            LogHelper.d(TAG, "saveBitmap ... file.getAbsolutePath() = " + file.getAbsolutePath());
            LogHelper.d(TAG, "saveBitmap ... file.length() = " + file.length());

        } catch (Exception e) {
            LogHelper.d(TAG, "saveBitmap ... error " + e.toString());
            e.printStackTrace();
        }
    }

}
