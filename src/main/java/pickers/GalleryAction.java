package pickers;

import android.view.View;

import com.github.drjacky.imagepicker.constant.ImageProvider;

import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;

/**
 * A button of the pick-image dialog (PickImageDialog). kind picks the screen and the launcher whose
 * result takes the picked file; the dialog is dismissed after the picker starts.
 * 1: AuthBarnameActivity, gallery, into galleryResultLauncher (personal photo).
 * 2: SpecificationFragmentBarbari, gallery, into galleryLauncher (personal photo).
 * 3: SpecificationFragmentPrivate, camera, into cardPickerLauncher (personal photo).
 * 4: EditProfileActivity, gallery, into galleryLauncher (the avatar).
 */
public final class GalleryAction implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public GalleryAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                AuthBarnameActivity activity = (AuthBarnameActivity) target;
                ImagePickerClickAction.pick(activity.galleryResultLauncher, activity, ImageProvider.GALLERY, activity.imagePickerDialog);
                break;
            }
            case 2: {
                SpecificationFragmentBarbari fragment = (SpecificationFragmentBarbari) target;
                ImagePickerClickAction.pick(fragment.galleryLauncher, fragment.requireActivity(), ImageProvider.GALLERY, fragment.imagePickerDialog);
                break;
            }
            case 4: {
                EditProfileActivity activity = (EditProfileActivity) target;
                ImagePickerClickAction.pick(activity.galleryLauncher, activity, ImageProvider.GALLERY, activity.imagePicker);
                break;
            }
            default: {
                SpecificationFragmentPrivate fragment = (SpecificationFragmentPrivate) target;
                ImagePickerClickAction.pick(fragment.cardPickerLauncher, fragment.requireActivity(), ImageProvider.CAMERA, fragment.imagePickerDialog);
                break;
            }
        }
    }
}
