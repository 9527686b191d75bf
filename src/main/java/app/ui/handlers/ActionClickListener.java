package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.o_2;

import app.dialog2.PaymentDialog;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.profile.ProfileViewModel;

import imagesource.ImageOrigin;

import picker.ImageChooser;

/**
 * Routes one click to one of several hosts; kind selects the branch and how target is cast. A
 * target whose type doesn't match its kind throws ClassCastException on the first click.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Fixed to GALLERY for every branch. Cases 1 and 2 differ only in the host type and which
        // launcher field they read.
        ImageOrigin storageType = ImageOrigin.GALLERY;
        switch (kind) {
            case 0: {
                ((PaymentDialog) target).m0(false, false);
                break;
            }
            // The picker intent is launched before the picker dialog is checked, so it is started
            // even if that dialog is not showing.
            case 1: {
                SpecificationFragmentBarbari host = (SpecificationFragmentBarbari) target;
                o_2 launcher = host.cameraLauncher;
                FragmentActivity activity = host.e0();
                ImageChooser.Builder picker = new ImageChooser.Builder(activity);
                picker.cropEnabled = true;
                picker.provider = storageType;
                picker.compressEnabled = true;
                // Both "image/jpg" and "image/jpeg" are listed, so either MIME label is accepted.
                picker.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                launcher.a(picker.createIntent());

                if (host.imagePickerDialog.G())
                    host.imagePickerDialog.m0(false, false);

                break;
            }
            case 2: {
                SpecificationFragmentCompany host = (SpecificationFragmentCompany) target;
                o_2 launcher = host.galleryLauncher;
                FragmentActivity activity = host.e0();
                ImageChooser.Builder picker = new ImageChooser.Builder(activity);
                picker.cropEnabled = true;
                picker.provider = storageType;
                picker.compressEnabled = true;
                picker.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                launcher.a(picker.createIntent());

                if (host.imagePickerDialog.G())
                    host.imagePickerDialog.m0(false, false);
                break;
            }
            case 3: {

                SpecificationFragmentPrivate host = (SpecificationFragmentPrivate) target;
                host.authenticationDialogFragment.m0(false, false);
                FragmentActivity activity = host.e0();
                activity.finish();
                break;
            }
            // Covers kind 4 and any other value not matched above.
            default: {
                ProfileViewModel viewModel = (ProfileViewModel) target;
                ProfileViewModel.hideAuthenticationDialogAlt(viewModel, view);
                break;
            }
        }
    }
}
