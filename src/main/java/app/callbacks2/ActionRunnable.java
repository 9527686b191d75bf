package app.callbacks2;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

/* Left out of the build: library-internal code below (see README)
import actions.DisposableAction;
*/

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;

/* Left out of the build: library-internal code below (see README)
import listeners.Listener;
*/

import app.tracking2.RequestTrackingAdapter;

import java.util.Collections;

/** Runs one of several small UI and listener actions, chosen by {@code caseId}. */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0, 1 and 2 each expect a different target type; any other value
     * treats target as a DisposableAction.
     */
    public final int caseId;
    /**
     * Its runtime type must match caseId, or the cast in run() throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.caseId) {
            /* Left out of the build: a copy of a library-internal listener step (see README)
            case 0:
                {
                    Listener listener = ((ListenerHolder) this.target).listener;
                    Collections.emptyList();
                    listener.onEvent();
                    return;
                }
            */
            case 1:
                {
                    LauncherActivity activity = (LauncherActivity) this.target;
                    // Detaches the splash logo's animation before the content view is made visible
                    // and animated in.
                    activity.binding.leftIcon.setAnimation(null);
                    activity.binding.rightIcon.setVisibility(View.VISIBLE);
                    activity.binding.rightIcon.startAnimation(activity.truckAnimation);
                    return;
                }
            case 2:
                {
                    // Marks the tracked request as finished and hides its in-progress views
                    RequestTrackingAdapter.TrackingViewHolder holder = (RequestTrackingAdapter.TrackingViewHolder) this.target;
                    holder.binding.statusTag.setText("\u0627\u062a\u0645\u0627\u0645");
                    // Zero resource ids remove all four compound drawables from the tag.
                    holder.binding.statusTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.binding.statusTag.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_waiting_tag));
                    holder.binding.statusTag.setTextColor(Color.parseColor("#707070"));
                    holder.binding.inProgressIcon.setVisibility(View.GONE);
                    holder.binding.inProgressLabel.setVisibility(View.GONE);
                    holder.binding.editButton.setVisibility(View.GONE);
                    holder.binding.cancelButton.setVisibility(View.GONE);
                    holder.binding.progressDivider.setVisibility(View.GONE);
                    return;
                }
            /* Left out of the build: a copy of a library-internal dispose step (see README)
            default:
                ((DisposableAction) this.target).dispose();
                return;
            */
        }
    }

    /**
     * Arguments come as target then caseId, the reverse of the field order.
     */
    public ActionRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
