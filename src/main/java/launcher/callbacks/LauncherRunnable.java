/*
 * Runs one of three UI updates, chosen by kind, on the object held in target, which must have the
 * type that kind expects or the cast throws ClassCastException. Kind 0 finishes the
 * LauncherActivity's intro transition, and kind 1 shows the logo on a VerifyCodeFragment. Any
 * other value restyles a RequestTrackingAdapter.TrackingViewHolder's status label with the
 * reject-tag look and hides its step icons.
 */
package launcher.callbacks;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import app.tracking2.RequestTrackingAdapter;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.launcher.LauncherActivity;
import co.caldefen.loadowner.ui.login.VerifyCodeFragment;

import app.binding.AbstractLoadBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherRunnable implements Runnable {
    public final int kind;
    /**
     * Held as Object because its type depends on kind: LauncherActivity for 0, VerifyCodeFragment
     * for 1, TrackingViewHolder for anything else.
     */
    public final Object target;

    public LauncherRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LauncherActivity launcherActivity = (LauncherActivity) this.target;
                LauncherActivity.Companion companion = LauncherActivity.Companion;
                Intrinsics.checkNotNullParameter(launcherActivity, "this$0");
                AbstractLoadBinding binding = launcherActivity.binding;
                Intrinsics.checkNotNull(binding);
                // Both icons have their animations detached before rootLayout gets the transition;
                // every read of binding is null-checked because the field is nullable.
                binding.rightIcon.setAnimation(null);
                AbstractLoadBinding binding2 = launcherActivity.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.leftIcon.setAnimation(null);
                AbstractLoadBinding binding3 = launcherActivity.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.rootLayout.setAnimation(launcherActivity.transitionAnimation);
                Animation animation = launcherActivity.transitionAnimation;
                Intrinsics.checkNotNull(animation);
                // setFillAfter keeps the transition's final frame once it ends, so the layout does
                // not snap back to its starting state.
                animation.setFillAfter(true);
                AbstractLoadBinding binding4 = launcherActivity.binding;
                Intrinsics.checkNotNull(binding4);
                // 0 is View.VISIBLE, so the title appears together with the transition; kind 1
                // uses the same value for the logo.
                binding4.titleText.setVisibility(0);
                break;
            case 1:
                ((VerifyCodeFragment) this.target).binding.logoImage.setVisibility(0);
                break;
            // Any kind other than 0 or 1 lands here, so a wrong kind paired with another target
            // type fails at this cast.
            default:
                RequestTrackingAdapter.TrackingViewHolder trackingViewHolder = (RequestTrackingAdapter.TrackingViewHolder) this.target;
                trackingViewHolder.binding.statusLabel.setText("لغو شد");
                // All-zero resource ids remove every compound drawable from the label.
                trackingViewHolder.binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                trackingViewHolder.binding.statusLabel.setBackground(ContextCompat.getDrawable(trackingViewHolder.itemView.getContext(), R.drawable.bg_reject_tag));
                trackingViewHolder.binding.statusLabel.setTextColor(Color.parseColor("#E54B4A"));
                // GONE hides all four step icons and also frees their layout space.
                trackingViewHolder.binding.firstIcon.setVisibility(View.GONE);
                trackingViewHolder.binding.secondIcon.setVisibility(View.GONE);
                trackingViewHolder.binding.thirdIcon.setVisibility(View.GONE);
                trackingViewHolder.binding.fourthIcon.setVisibility(View.GONE);
                break;
        }
    }
}
