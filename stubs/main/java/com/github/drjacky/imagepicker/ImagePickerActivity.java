/*
 * Stand-in for com.github.drjacky:imagepicker (not served by the registry): the picker activity
 * that ImagePicker.Builder.createIntent() starts. It opens the device's gallery (GET_CONTENT) or
 * camera (IMAGE_CAPTURE into a MediaStore entry), copies the picked image into a file in the
 * cache directory and returns RESULT_OK with that file's Uri (file://) as the result data; a
 * failure returns ImagePicker.RESULT_ERROR with the message, a cancel RESULT_CANCELED. No crop or
 * resize is done. The results of the gallery and camera intents come back through the app's own
 * merged callbacks that carry the library's result lambdas (CallbackHandler / UiCallbackDispatcher
 * default branches), as in the app; their member names follow the library (mGalleryProvider ...).
 */
package com.github.drjacky.imagepicker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.drjacky.imagepicker.constant.ImageProvider;
import com.github.drjacky.imagepicker.provider.CameraProvider;
import com.github.drjacky.imagepicker.provider.CompressionProvider;
import com.github.drjacky.imagepicker.provider.CropProvider;
import com.github.drjacky.imagepicker.provider.GalleryProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends AppCompatActivity {

    public GalleryProvider mGalleryProvider;
    public CameraProvider mCameraProvider;
    public CropProvider mCropProvider;
    public CompressionProvider mCompressionProvider;
    /** The picked (camera) image, and the cropped one (crop is not done by this stand-in). */
    public Uri mImageUri;
    public Uri mCropUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCropProvider = new CropProvider(this);
        mCompressionProvider = new CompressionProvider(this);
        String provider = getIntent().getStringExtra(ImagePicker.EXTRA_IMAGE_PROVIDER);
        if (ImageProvider.CAMERA.name().equals(provider)) {
            mCameraProvider = new CameraProvider(this);
            if (savedInstanceState == null) {
                mCameraProvider.startIntent();
            }
        } else {
            String[] mimeTypes = getIntent().getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES);
            mGalleryProvider = new GalleryProvider(this, mimeTypes);
            if (savedInstanceState == null) {
                mGalleryProvider.startIntent();
            }
        }
    }

    /** A picked image: copied into the cache directory and returned. */
    public void setImage(Uri uri, boolean isCamera) {
        mImageUri = uri;
        try {
            File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new java.io.IOException("no data at " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            if (isCamera && mCameraProvider != null) {
                mCameraProvider.delete();
            }
            setResult(Uri.fromFile(file));
        } catch (Exception e) {
            setError(e.getMessage() != null ? e.getMessage() : "Failed to read the image");
        }
    }

    /** Returns the final image to the caller. */
    public void setResult(Uri uri) {
        Intent data = new Intent();
        data.setData(uri);
        setResult(RESULT_OK, data);
        finish();
    }

    public void setResultCancel() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    public void setError(String message) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_ERROR, message);
        setResult(ImagePicker.RESULT_ERROR, data);
        finish();
    }
}
