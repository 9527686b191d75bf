/*
 * Applies window insets to a ViewPager and then to each of its children, and reports back the
 * smallest inset on each side.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import insets.InsetsListener;
import insets.InsetsState;
import insets.ViewInsetsHelper;

public final class PagerInsetsListener implements InsetsListener {
    public final Rect insets;
    public final ViewPager pager;

    public PagerInsetsListener(ViewPager viewPager) {
        this.pager = viewPager;
        this.insets = new Rect();
    }

    @Override
    public final InsetsState onApplyInsets(View view, InsetsState insetsState) {
        // If the pager's own handling consumes the insets, the children are not visited.
        InsetsState applyWindowInsets = ViewInsetsHelper.onApplyInsets(view, insetsState);
        if (applyWindowInsets.isConsumed()) {
            return applyWindowInsets;
        }
        // The reused Rect starts at the pager's insets, and each child can only lower a side
        // through Math.min. Example: a pager top of 40 and a child result of 0 gives a top of 0.
        Rect rect = this.insets;
        rect.left = applyWindowInsets.getLeft();
        rect.top = applyWindowInsets.getTop();
        rect.right = applyWindowInsets.getRight();
        rect.bottom = applyWindowInsets.getBottom();
        int childCount = this.pager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child receives the same pager result, not the value left by the previous
            // child.
            InsetsState applyWindowInsets2 = ViewInsetsHelper.dispatchApplyInsets(this.pager.getChildAt(i), applyWindowInsets);
            rect.left = Math.min(applyWindowInsets2.getLeft(), rect.left);
            rect.top = Math.min(applyWindowInsets2.getTop(), rect.top);
            rect.right = Math.min(applyWindowInsets2.getRight(), rect.right);
            rect.bottom = Math.min(applyWindowInsets2.getBottom(), rect.bottom);
        }
        // The returned state keeps the rest of the pager's result but replaces its four sides with
        // the minimums.
        return applyWindowInsets.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
