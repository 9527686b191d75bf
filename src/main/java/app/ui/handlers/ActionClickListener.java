/*
 * Runs one of several click actions, chosen by the integer kind given at construction. The target
 * object is cast to the class that kind expects. Kind 0 closes a payment dialog. Kinds 1 and 2
 * build an image-picker intent and launch it through the host fragment's result launcher, then
 * close the host's picker dialog. Kind 3 closes a dialog and finishes the host activity, and any
 * other kind does nothing.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.dialog2.PaymentDialog;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
/* Not built: a ProfileViewModel dialog listener, which the view model's method references already give (see README)
import co.caldefen.loadowner.ui.profile.ProfileViewModel;
*/

import com.github.drjacky.imagepicker.constant.ImageProvider;

import com.github.drjacky.imagepicker.ImagePicker;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The target's class must match kind, because the cast happens only at click time and a
     * mismatch throws ClassCastException there.
     */
    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both picker branches pass this gallery provider, including kind 1, whose launcher field
        // is named cameraLauncher.
        ImageProvider storageType = ImageProvider.GALLERY;
        switch (kind) {
            case 0: {
                ((PaymentDialog) target).dismiss();
                break;
            }
            case 1: {
                SpecificationFragmentBarbari host = (SpecificationFragmentBarbari) target;
                ActivityResultLauncher launcher = host.cameraLauncher;
                FragmentActivity activity = host.requireActivity();
                ImagePicker.Builder picker = new ImagePicker.Builder(activity);
                // The picker allows cropping with a free aspect ratio and lists only PNG and JPEG
                // files from the gallery.
                picker.crop();
                picker.provider(storageType);
                picker.cropFreeStyle();
                picker.galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"});
                // The intent goes out through the fragment's registered launcher, so the picked
                // image comes back to that fragment's result callback rather than to this
                // listener.
                launcher.launch(picker.createIntent());

                // The dialog is dismissed only when it is attached to a fragment manager, so a
                // click after it has already closed does not try to dismiss it again.
                if (host.imagePickerDialog.isAdded())
                    host.imagePickerDialog.dismiss();

                break;
            }
            case 2: {
                SpecificationFragmentCompany host = (SpecificationFragmentCompany) target;
                ActivityResultLauncher launcher = host.galleryLauncher;
                FragmentActivity activity = host.requireActivity();
                ImagePicker.Builder picker = new ImagePicker.Builder(activity);
                picker.crop();
                picker.provider(storageType);
                picker.cropFreeStyle();
                picker.galleryMimeTypes(new String[]{"image/png", "image/jpg", "image/jpeg"});
                launcher.launch(picker.createIntent());

                if (host.imagePickerDialog.isAdded())
                    host.imagePickerDialog.dismiss();
                break;
            }
            case 3: {

                SpecificationFragmentPrivate host = (SpecificationFragmentPrivate) target;
                // The dialog is dismissed before the activity finishes; the two calls are kept in
                // this order.
                host.authenticationDialogFragment.dismiss();
                FragmentActivity activity = host.requireActivity();
                activity.finish();
                break;
            }
            /* Not built: a ProfileViewModel dialog listener, which the view model's method references already give (see README)
            default: {
                ProfileViewModel viewModel = (ProfileViewModel) target;
                ProfileViewModel.hideAuthenticationDialogAlt(viewModel, view);
                break;
            }
            */
        }
    }
}
