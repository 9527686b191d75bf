/*
 * Stand-in for com.github.drjacky:imagepicker (not served by the registry): the resize step after a
 * crop, as the app's crop-result code calls it. This stand-in does not resize: no image needs it.
 */
package com.github.drjacky.imagepicker.provider;

import android.net.Uri;

import com.github.drjacky.imagepicker.ImagePickerActivity;

public class CompressionProvider extends BaseProvider {

    public CompressionProvider(ImagePickerActivity activity) {
        super(activity);
    }

    public boolean isResizeRequired(Uri uri) {
        return false;
    }

    public void compress(Uri uri) {
        activity.setResult(uri);
    }
}
