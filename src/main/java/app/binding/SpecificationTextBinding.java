/*
 * Binds one string to the TextView inside a LinearLayout. setText stores the string, sets bit 0x1
 * and requests a rebind. executeBindings later clears the bits and passes textView and the text to
 * w0.c_2.b whenever bit 0x1 or the full-refresh bit 0x4 is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;

final public class SpecificationTextBinding
        extends AbstractLinearTextBinding {

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x4, so the first pass pushes
     * the current text.
     */
    public long dirtyFlags = -1L;

    public SpecificationTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SpecificationTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    final public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    final public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;

        if ((dirtyFlags & 0x5L) != 0) {

            w0.c_2.b(this.textView, text);
        }
    }

    @Override
    final public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    final public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable is registered here, so this always returns false; only setText or
     * invalidateAll mark the binding dirty.
     */
    @Override
    final public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
