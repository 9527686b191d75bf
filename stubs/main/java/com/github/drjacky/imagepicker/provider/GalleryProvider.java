/*
 * Stand-in for com.github.drjacky:imagepicker (not served by the registry): picks an image with the
 * device's GET_CONTENT intent. Its result is handled by the app's merged callback that carries the
 * library's gallery-result lambda (app.callbacks2.CallbackHandler, default branch).
 */
package com.github.drjacky.imagepicker.provider;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.github.drjacky.imagepicker.ImagePickerActivity;

public class GalleryProvider extends BaseProvider {

    private final String[] mimeTypes;
    private final ActivityResultLauncher<Intent> launcher;

    public GalleryProvider(ImagePickerActivity activity, String[] mimeTypes) {
        super(activity);
        this.mimeTypes = mimeTypes;
        this.launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new app.callbacks2.CallbackHandler(activity, 0));
    }

    public void startIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        if (mimeTypes != null && mimeTypes.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        launcher.launch(intent);
    }
}
