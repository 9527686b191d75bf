/*
 * Stand-in for com.github.drjacky:imagepicker (not served by the registry): ImagePicker.Builder
 * (n7.a_2.a_3 in the minified code), the error result code and getError(Intent), as the app calls
 * them. The builder only records its options and builds the Intent that starts ImagePickerActivity;
 * cropping and resizing are not done by this stand-in (the picked image is returned as it is).
 */
package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.github.drjacky.imagepicker.constant.ImageProvider;

public final class ImagePicker {

    /** Result code of ImagePickerActivity when picking failed; the Intent carries the message. */
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_IMAGE_PROVIDER = "extra.image_provider";
    static final String EXTRA_MIME_TYPES = "extra.mime_types";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The message of an error result (RESULT_ERROR). */
    public static String getError(Intent data) {
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        private final Activity activity;
        private ImageProvider imageProvider = ImageProvider.BOTH;
        private String[] mimeTypes = new String[0];
        private boolean crop;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder cameraOnly() {
            this.imageProvider = ImageProvider.CAMERA;
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        public Builder crop() {
            this.crop = true;
            return this;
        }

        public Builder cropFreeStyle() {
            this.crop = true;
            return this;
        }

        public Intent createIntent() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(EXTRA_IMAGE_PROVIDER, imageProvider.name());
            intent.putExtra(EXTRA_MIME_TYPES, mimeTypes);
            intent.putExtra(EXTRA_CROP, crop);
            return intent;
        }
    }
}
