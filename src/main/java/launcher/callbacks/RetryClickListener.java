/*
 * Retries the launch route on click. It dismisses the dialog held in loginCheckHelper if that
 * dialog is attached. It then stores a new LauncherActivity.RouteNavigator, built from the saved
 * index and flag, in subscription and executes it.
 */
package launcher.callbacks;

import android.view.View;

import co.caldefen.loadowner.ui.launcher.LauncherActivity;

import kotlin.jvm.internal.Intrinsics;


public final class RetryClickListener implements View.OnClickListener {
    public final LauncherActivity activity;
    public final boolean force;
    public final int index;

    public RetryClickListener(LauncherActivity launcherActivity, int i, boolean z) {
        this.activity = launcherActivity;
        this.index = i;
        this.force = z;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        LauncherActivity launcherActivity = this.activity;
        int i = this.index;
        boolean z = this.force;
        LauncherActivity.Companion companion = LauncherActivity.Companion;
        Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
        // The isAdded guard means dismiss is called only on a dialog that is attached.
        if (launcherActivity.loginCheckHelper.isAdded()) {
            launcherActivity.loginCheckHelper.dismiss();
        }
        launcherActivity.subscription = new LauncherActivity.RouteNavigator(launcherActivity, i, z);
        launcherActivity.subscription.execute();
    }
}
