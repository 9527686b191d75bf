/*
 * Concrete binding for a splash layout that has no variables and nothing to bind. It maps the
 * views once and hands them to AbstractLoadBinding. It keeps only a dirty flag, so the
 * data-binding lifecycle sees one pending pass after construction and none after that pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;

public final class SplashBinding extends AbstractLoadBinding {

    @Nullable
    public static final SparseIntArray sViewIndexes;

    static {
        sViewIndexes = new SparseIntArray();
        // Six slots in all: 0 is the root RelativeLayout, 1 to 4 go to the superclass, and slot 5
        // (loading) is mapped but not kept.
        sViewIndexes.put(R.id.loading, 5);
        sViewIndexes.put(R.id.logo_img, 3);
        sViewIndexes.put(R.id.relative, 2);
        sViewIndexes.put(R.id.truck_img, 4);
        sViewIndexes.put(R.id.txt, 1);
    }

    public long dirtyFlags = -1;

    public SplashBinding(final DataBindingComponent bindingContext, @NonNull final View root) {
        this(bindingContext, root, ViewDataBinding.mapBindings(bindingContext, root, 6, null, sViewIndexes));
    }

    private SplashBinding(final DataBindingComponent bindingContext, final View root, final Object[] bindings) {
        super(bindingContext, root, (ImageView) bindings[3], (RelativeLayout) bindings[2], (ImageView) bindings[4], (TextView) bindings[1]);

        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, which makes hasPendingBindings false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full rebind. It replaces the initial -1 during
            // construction.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
