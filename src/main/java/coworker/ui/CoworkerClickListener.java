/*
 * Dispatches clicks for several screens from one listener class: the constructor stores a target
 * object and an integer kind, and onClick casts the target to the type that kind expects before
 * acting on it. Kinds 0 and 1 dismiss a dialog. Kind 2 dismisses the launcher's updateDialog and
 * then launches through the shared LauncherActivity.starter. Any other kind opens a cropping,
 * camera-only image picker for EditProfileActivity. Each kind must be paired with a target of the
 * matching type, or the cast in onClick throws ClassCastException.
 */
package coworker.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;

import app.dialog2.DeleteAllRateDialog;

import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;

public final class CoworkerClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; values other than 0, 1 and 2 fall to the default branch, so
     * any unrecognised kind is handled as the EditProfileActivity case.
     */
    public final int kind;
    public final Object target;

    public CoworkerClickListener(Object x, int kind) {
        this.kind=kind;
        this.target=x;
    }

    @Override
    public void onClick(View v) {
        switch (kind)
        {
            case 0:
            {
                // Reads askDeleteDialog from the fragment at click time, so it dismisses whichever
                // instance the fragment holds then.
                CoworkerFragment2 fragment=(CoworkerFragment2) target;
                fragment.askDeleteDialog.dismiss();
                break;
            }

            case 1:
            {
                DialogFragment dialog=(DeleteAllRateDialog)target;
                dialog.dismiss();
                break;
            }

            case 2:
            {
                LauncherActivity activity=(LauncherActivity) target;
                LauncherActivity.Starter starter = LauncherActivity.starter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The update dialog is dismissed before starter.launch runs, so it is closed by
                // the time the launch starts.
                activity.updateDialog.dismiss();
                LauncherActivity.starter.launch(activity);
                break;
            }

            default:
            {
                // Builds a camera request and passes it to cameraLauncher before the imagePicker
                // check, so the launch happens whether or not isAdded() is true.
                EditProfileActivity activity=(EditProfileActivity)target;
                int defaultcode= EditProfileActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher launcher = activity.cameraLauncher;
                com.github.drjacky.imagepicker.ImagePicker.Builder builder = new com.github.drjacky.imagepicker.ImagePicker.Builder(activity);
                builder.crop();
                builder.cropFreeStyle();
                builder.provider(com.github.drjacky.imagepicker.constant.ImageProvider.CAMERA);
                builder.cameraOnly();
                launcher.launch(builder.createIntent());
                if (activity.imagePicker.isAdded()) {
                    activity.imagePicker.dismiss();
                }
            }
        }

    }
}
