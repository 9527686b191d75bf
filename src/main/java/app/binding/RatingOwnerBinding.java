/*
 * Binds the owner-to-driver rating screen, whose icon, tab layout and view pager are held by the
 * RatingActivityBinding base. Its only behavior is closing the screen. executeBindings attaches
 * one click listener to the icon on a full invalidation, and onClick finishes the stored activity
 * if there is one. In mDirtyFlags, bit 1 records activity changes and bit 2 full invalidations.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import callback.ClickListener;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.rating.RatingOwnerToDriverActivity;

import com.google.android.material.tabs.TabLayout;

public final class RatingOwnerBinding extends RatingActivityBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    public final ClickListener mCallback2;

    public long mDirtyFlags = -1L;

    public RatingOwnerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0, the icon at 1, which is not in sViewsWithIds, and the
        // toolbar, tabs and pager at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RatingOwnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TabLayout) bindings[3], (ViewPager2) bindings[4]);
        this.icon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_id, 2);
        sViewsWithIds.put(R.id.tab_layout_rating, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 2 reattaches the listener. A new activity sets bit 1, which needs no view work
        // because onClick reads mActivity at click time.
        if ((dirtyFlags & 2) != 0) {
            this.icon.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void setActivity(RatingOwnerToDriverActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the activity can be set only by calling setActivity
        // directly, not through setVariable.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean hasActivity;
        hasActivity = false;
        // sourceId is not consulted. The only listener is on the icon, so any click finishes the
        // activity when one is set.
        Activity activity = this.mActivity;
        if (activity != null) {
            hasActivity = true;
        }
        if (hasActivity) {
            activity.finish();
        }
    }
}
