/*
 * Shows a fixed title on a toolbar that is the layout's single bound view. updateTitle writes the
 * title into the superclass and sets bit 1, invalidateAll sets bit 2, and executeBindings pushes
 * the stored title into the toolbar when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class UserInfoToolbarBinding extends BaseToolbarBinding {
    public long dirtyFlags = -1L;

    public UserInfoToolbarBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root,
                (MaterialToolbar) ViewDataBinding.mapBindings(dataBindingComponent, root, 1, null, null)[0]
        );
        toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void updateTitle() {
        // The title is stored before the bit is set, so the next executeBindings() reads the new value.
        super.title = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u06cc";
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = super.title;
        // The title is read on every pass but applied only when bit 1 or 2 is set; on the
        // constructor's first bind it is whatever the superclass holds before updateTitle() runs.
        if ((j & 3) != 0) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }
}
