package pickers;

import android.view.View;

import com.github.drjacky.imagepicker.constant.ImageProvider;

import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;

/**
 * The camera button of the pick-image dialog (PickImageDialog) for the national card on
 * AuthBarnameActivity (kind 1): takes a photo into cameraResultLauncher, then dismisses the dialog.
 */
public final class CameraAction implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public CameraAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AuthBarnameActivity activity = (AuthBarnameActivity) target;
        ImagePickerClickAction.pick(activity.cameraResultLauncher, activity, ImageProvider.CAMERA, activity.imagePickerDialog);
    }
}
