package app.callbacks;

import android.view.View;

import co.caldefen.loadowner.ui.authentication.AuthenticationActivity;
import co.caldefen.loadowner.ui.buysms.BuySmsActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.profile.ProfileFragment;
/* Left out of the build: the SMS-sender screen (see README)
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/

/**
 * One handler shared by several screens. kind decides how target is cast and which dialog closes,
 * so each kind must be paired with the matching target type.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((BuySmsActivity) target).helper.dismiss();
                break;
            case 1:
                ((LoadDetailActivity) target).detailDialog.dismiss();
                break;
            case 2: {
                ProfileFragment profile = (ProfileFragment) target;
                AuthenticationActivity.start(profile.requireActivity());
                profile.authenticationDialog.dismiss();
                break;
            }
            /* Left out of the build with the SMS-sender screen (see README)
            // Every kind other than 0, 1 and 2 ends up here, so target must then be a
            // SmsSenderActivity. The activity is finished after its dialog closes.
            default: {
                SmsSenderActivity activity = (SmsSenderActivity) target;
                activity.dialog.m0(false, false);
                activity.finish();
                break;
            }
            */
        }
    }
}
