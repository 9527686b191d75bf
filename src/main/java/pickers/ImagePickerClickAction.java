package pickers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;

/**
 * The gallery button of the pick-image dialog (PickImageDialog) for the national card on
 * SpecificationFragmentCompany (kind 2): picks into cardPickerLauncher, then dismisses the dialog.
 */
public final class ImagePickerClickAction implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ImagePickerClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SpecificationFragmentCompany fragment = (SpecificationFragmentCompany) target;
        pick(fragment.cardPickerLauncher, fragment.requireActivity(), ImageProvider.GALLERY, fragment.imagePickerDialog);
    }

    /**
     * Starts the image picker from this provider (the gallery offers PNG and JPEG only) into the
     * launcher, then dismisses the pick-image dialog.
     */
    static void pick(ActivityResultLauncher<Intent> launcher, Activity activity, ImageProvider provider, DialogFragment dialog) {
        ImagePicker.Builder builder = new ImagePicker.Builder(activity).crop().provider(provider);
        if (provider == ImageProvider.GALLERY) {
            builder.galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"});
        }
        launcher.launch(builder.createIntent());
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
