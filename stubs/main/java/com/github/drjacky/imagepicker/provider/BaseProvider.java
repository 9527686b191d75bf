/*
 * Stand-in for com.github.drjacky:imagepicker (not served by the registry): what the picker's
 * providers share — the activity they report to, cancel and error results.
 */
package com.github.drjacky.imagepicker.provider;

import com.github.drjacky.imagepicker.ImagePickerActivity;

public abstract class BaseProvider {

    public final ImagePickerActivity activity;

    protected BaseProvider(ImagePickerActivity activity) {
        this.activity = activity;
    }

    public void setResultCancel() {
        activity.setResultCancel();
    }

    public void setError(int errorRes) {
        activity.setError(activity.getString(errorRes));
    }
}
