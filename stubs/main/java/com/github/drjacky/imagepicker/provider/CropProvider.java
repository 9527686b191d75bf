/*
 * Stand-in for com.github.drjacky:imagepicker (not served by the registry): the crop step's result
 * handler names it (app.callback2.DispatchingCallback, else branch). This stand-in does not crop,
 * so nothing starts a crop; only the result members the app's code reads are here.
 */
package com.github.drjacky.imagepicker.provider;

import com.github.drjacky.imagepicker.ImagePickerActivity;

public class CropProvider extends BaseProvider {

    public CropProvider(ImagePickerActivity activity) {
        super(activity);
    }
}
