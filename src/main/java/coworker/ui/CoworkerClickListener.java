package coworker.ui;

import android.view.View;

import androidx.activity.result.ActivityResultRegistry$a;
import androidx.fragment.app.m_2;

import app.dialog2.DeleteAllRateDialog;

import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.profile.EditProfileActivity;

/**
 * kind decides which class target is cast to, so the two constructor arguments must match: 0
 * CoworkerFragment2, 1 DeleteAllRateDialog, 2 LauncherActivity, any other value
 * EditProfileActivity.
 */
public final class CoworkerClickListener implements View.OnClickListener {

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
                CoworkerFragment2 fragment=(CoworkerFragment2) target;
                fragment.progressHelper.m0(false,false);
                break;
            }

            case 1:
            {
                m_2 dialog=(DeleteAllRateDialog)target;
                dialog.m0(false,false);
                break;
            }

            case 2:
            {
                LauncherActivity activity=(LauncherActivity) target;
                LauncherActivity.Starter starter = LauncherActivity.starter;
                h9.b_2.g(activity, "this$0");
                activity.updateDialog.m0(false, false);
                LauncherActivity.starter.launch(activity);
                break;
            }

            default:
            {
                // Builds a camera request and passes it to cameraLauncher before the imagePicker
                // check, so the launch happens whether or not G() is true.
                EditProfileActivity activity=(EditProfileActivity)target;
                int defaultcode= EditProfileActivity.DEFAULT_CODE;
                h9.b_2.g(activity, "this$0");
                ActivityResultRegistry$a launcher = activity.cameraLauncher;
                n7.a_2.a_3 builder = new n7.a_2.a_3(activity);
                builder.d = true;
                builder.e = true;
                builder.b = o7.a_2.CAMERA;
                builder.b();
                launcher.a(builder.a());
                if (activity.imagePicker.G()) {
                    activity.imagePicker.m0(false, false);
                }
            }
        }

    }
}
