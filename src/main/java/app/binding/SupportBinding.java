/*
 * Binding for the support screen that makes one image view close the activity: executeBindings
 * attaches a click listener once on a full rebind, and onClick finishes whichever activity was
 * last set through setActivity, doing nothing while it is null.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.SupportActivity;

public final class SupportBinding extends SupportToolbarBinding implements
        callback.ClickListener.ClickHandler {

    public final android.widget.ImageView mboundView01;
    public final callback.ClickListener mCallback6;

    public SupportBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is needed: two slots hold the root layout and the tagged image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView01 = (ImageView) bindings[1];
        this.mboundView01.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback6 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; setActivity sets only 0x1, which
                // executeBindings ignores.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setActivity(SupportActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared under the lock before acting, so a change made during this pass
            // requests another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView01.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id runs the same action, since only one listener exists.
        Activity activity = mActivity;
        if (activity != null) {
            activity.finish();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // setVariable rejects every id, so the activity must be supplied by calling setActivity
        // directly.
        return false;
    }
}
