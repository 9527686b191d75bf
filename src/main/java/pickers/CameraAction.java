package pickers;

import android.view.View;

import com.github.drjacky.imagepicker.ImagePicker;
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
        activity.cameraResultLauncher.launch(new ImagePicker.Builder(activity).crop()
                .provider(ImageProvider.CAMERA)
                .createIntent());
        if (activity.imagePickerDialog.isAdded()) {
            activity.imagePickerDialog.dismiss();
        }
    }
}
