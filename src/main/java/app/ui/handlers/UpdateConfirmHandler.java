package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.caldefen.loadowner.ui.launcher.LauncherActivity;

/**
 * The update button of the launcher's update dialog: opens the app's store page. Kind 2 (an
 * optional update) only opens it; kind 3 (a forced update) also closes the launcher, since the app
 * may not go on without the update.
 */
public final class UpdateConfirmHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public UpdateConfirmHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LauncherActivity activity = (LauncherActivity) target;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        if (kind == 3) {
            activity.finish();
        }
    }
}
