/*
 * Acts on an update-check response. It copies the title and message into the activity's update
 * dialog, then either continues the launch through a new RouteNavigator or sets up and shows the
 * dialog. Levels 1 and 2 show a non-cancelable dialog only when the response vcode is above 54.
 * Otherwise, and for any level other than 1, 2 or 3 including null, the launch continues, while
 * level 3 does nothing further.
 */
package launcher.callbacks;

import app.dialog.AppUpdateDialogFragment;

import app.ui.handlers.UpdateConfirmHandler;

import app.support.ViewClickHandler;

import co.caldefen.loadowner.data.network.response.ResUpdate;
import co.caldefen.loadowner.data.network.response.ResultUpdate;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;


public final class UpdateResponseHandler implements Consumer {
    public final boolean force;
    public final int index;
    public final LauncherActivity activity;

    public UpdateResponseHandler(LauncherActivity launcherActivity, int i, boolean z) {
        this.activity = launcherActivity;
        this.index = i;
        this.force = z;
    }

    @Override // handlers.ResultConsumer
    public final void accept(Object obj) {
        LauncherActivity launcherActivity = this.activity;
        int i = this.index;
        boolean z = this.force;
        ResUpdate resUpdate = (ResUpdate) obj;
        LauncherActivity.Companion companion = LauncherActivity.Companion;
        Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        AppUpdateDialogFragment appUpdateDialogFragment = launcherActivity.loginCheckHelper;
        ResultUpdate result = resUpdate.getResult();
        // Only this access is checked; the later getResult calls rely on the same object and fail
        // with NullPointerException if it is null.
        Intrinsics.checkNotNull(result);
        appUpdateDialogFragment.message = result.getMessage();
        launcherActivity.loginCheckHelper.title = resUpdate.getResult().getTitle();
        Integer updateLevel = resUpdate.getResult().getUpdateLevel();
        // Example: level 2 with vcode 60 fails the check 54 >= 60, so the dialog is set up; with
        // vcode 54 the check passes and the launch continues. A null vcode throws at the check.
        if (updateLevel == null || updateLevel.intValue() != 1) {
            if (updateLevel != null && updateLevel.intValue() == 2) {
                Integer vcode = resUpdate.getResult().getVcode();
                Intrinsics.checkNotNull(vcode);
                if (54 >= vcode.intValue()) {
                    launcherActivity.subscription = new LauncherActivity.RouteNavigator(launcherActivity, i, z);
                    launcherActivity.subscription.execute();
                    return;
                }
                // Level 2 gets confirm and dismiss handlers built with 3, and unlike level 1 this
                // path reaches show without checking isAdded.
                launcherActivity.loginCheckHelper.setCancelable(false);
                launcherActivity.loginCheckHelper.positiveClickListener = new UpdateConfirmHandler(launcherActivity, 3);
                launcherActivity.loginCheckHelper.negativeClickListener = new ViewClickHandler(launcherActivity, 3);
            } else if (updateLevel == null || updateLevel.intValue() != 3) {
                launcherActivity.subscription = new LauncherActivity.RouteNavigator(launcherActivity, i, z);
                launcherActivity.subscription.execute();
                return;
            } else {
                // Level 3 stops here, with no dialog and no navigation.
                return;
            }
        } else {
            Integer vcode2 = resUpdate.getResult().getVcode();
            Intrinsics.checkNotNull(vcode2);
            if (54 >= vcode2.intValue()) {
                launcherActivity.subscription = new LauncherActivity.RouteNavigator(launcherActivity, i, z);
                launcherActivity.subscription.execute();
                return;
            }
            launcherActivity.loginCheckHelper.setCancelable(false);
            // Level 1: the negative button retries through RetryClickListener with this handler's
            // index and flag, and the positive button gets UpdateConfirmHandler built with 2.
            launcherActivity.loginCheckHelper.negativeClickListener = new RetryClickListener(launcherActivity, i, z);
            launcherActivity.loginCheckHelper.positiveClickListener = new UpdateConfirmHandler(launcherActivity, 2);
            // A dialog that is already attached is not shown again, though its fields were still
            // updated above.
            if (launcherActivity.loginCheckHelper.isAdded()) {
                return;
            }
        }
        // Both dialog paths end here; the tag names the dialog in the fragment manager.
        launcherActivity.loginCheckHelper.show(launcherActivity.getSupportFragmentManager(), "update_dialog");
    }
}
