/*
 * Binds a load detail screen whose only wired view is a close icon; clicking it finishes the
 * activity set through setActivity. Two dirty bits are used. Bit 0x2 comes from invalidateAll and
 * drives attaching the click listener. Bit 0x1 comes from setActivity and only records the change,
 * because the handler reads the activity field at click time.
 */
package app.binding;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import callback.ClickListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

public final class LoadDetailBinding2 extends LoadDetailBinding implements ClickListener.ClickHandler {

    public long dirtyFlags = -1;
    public final AppCompatImageView closeIcon;
    public final ClickListener mIntroclickHandler;

    public LoadDetailBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // With no id map, the code reads slot 0 as the root and slot 1 as the close icon.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.closeIcon = (AppCompatImageView) bindings[1];
        this.closeIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A single listener instance is reused. The 1 is the source id passed back to onClick,
        // which ignores it.
        mIntroclickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so a setActivity call alone never re-attaches the listener.
        // For example, flags 0x3 attach it, while 0x1 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(mIntroclickHandler);
        }
    }

    @Override
    public final void setActivity(LoadDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the field once, so the null check and finish use the same reference. With no
        // activity set, a click does nothing.
        final Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the activity; every other id is refused with false.
        if (variableId == 1) {
            setActivity((LoadDetailActivity) variable);
            return true;
        }
        return false;
    }

}
