/*
 * Stand-in for com.github.drjacky:imagepicker (not served by the registry): takes a photo with the
 * device's IMAGE_CAPTURE intent into a new MediaStore entry (mCameraUri). Its result is handled by
 * the app's merged callback that carries the library's camera-result lambda
 * (app.callback2.UiCallbackDispatcher, default branch).
 */
package com.github.drjacky.imagepicker.provider;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.github.drjacky.imagepicker.ImagePickerActivity;

public class CameraProvider extends BaseProvider {

    public Uri mCameraUri;
    private final ActivityResultLauncher<Intent> launcher;

    public CameraProvider(ImagePickerActivity activity) {
        super(activity);
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new app.callback2.UiCallbackDispatcher(activity, 0));
    }

    public void startIntent() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            mCameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            mCameraUri = null;
        }
        if (mCameraUri == null) {
            activity.setError("Could not create the camera image file");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        launcher.launch(intent);
    }

    /** Removes the MediaStore entry once the photo has been copied. */
    public void delete() {
        if (mCameraUri != null) {
            try {
                activity.getContentResolver().delete(mCameraUri, null, null);
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Override
    public void setResultCancel() {
        delete();
        super.setResultCancel();
    }
}
