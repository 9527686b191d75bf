package app.ui.handlers;

import android.view.View;

import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.constant.ImageProvider;

import app.dialog2.InfoDialog;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;

/**
 * One listener class for two dialogs; kind picks the branch and the type target is cast to.
 * 0: the confirm button of an InfoDialog (ErrorDialogHandler): closes the dialog.
 * 2: the camera button of the pick-image dialog for the national card on
 *    SpecificationFragmentCompany: takes a photo into cameraLauncher, then dismisses the dialog.
 */
public final class ImagePickerErrorAction implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ImagePickerErrorAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ((InfoDialog) target).dismiss();
                break;
            }
            default: {
                SpecificationFragmentCompany fragment = (SpecificationFragmentCompany) target;
                fragment.cameraLauncher.launch(new ImagePicker.Builder(fragment.requireActivity()).crop()
                        .provider(ImageProvider.CAMERA)
                        .createIntent());
                if (fragment.imagePickerDialog.isAdded()) {
                    fragment.imagePickerDialog.dismiss();
                }
                break;
            }
        }
    }
}
