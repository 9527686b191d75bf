package pickers;

import android.view.View;

import com.github.drjacky.imagepicker.constant.ImageProvider;

import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;

/**
 * A button of the pick-image dialog (PickImageDialog). kind picks the screen and the launcher whose
 * result takes the picked file; the dialog is dismissed after the picker starts.
 * 1: AuthBarnameActivity, gallery, into imageResultLauncher (national card).
 * 2: SpecificationFragmentPrivate, camera, into documentLauncher (national card).
 */
public final class DocumentAction implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DocumentAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                AuthBarnameActivity activity = (AuthBarnameActivity) target;
                ImagePickerClickAction.pick(activity.imageResultLauncher, activity, ImageProvider.GALLERY, activity.imagePickerDialog);
                break;
            }
            default: {
                SpecificationFragmentPrivate fragment = (SpecificationFragmentPrivate) target;
                ImagePickerClickAction.pick(fragment.documentLauncher, fragment.requireActivity(), ImageProvider.CAMERA, fragment.imagePickerDialog);
                break;
            }
        }
    }
}
