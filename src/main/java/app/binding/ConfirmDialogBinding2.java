/*
 * Binds a confirm dialog layout that has no variables and no expressions. The constructor only
 * locates the two buttons and the description text and passes them to DualButtonBinding. The
 * binding cycle just clears its single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding2 extends DualButtonBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Each view is found by id into slots 1 to 7 of an 8-slot array, and slot 0 is the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tv_desc_title, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.lnr_vehicle, 5);
        sViewsWithIds.put(R.id.btn_yes, 6);
        sViewsWithIds.put(R.id.btn_close, 7);

    }

    public ConfirmDialogBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    /**
     * Slot 7 (btn_close), slot 6 (btn_yes) and slot 4 (tv_desc) go to the parent, in that order.
     */
    private ConfirmDialogBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The first object returned in bindings is always the root view, or its binding if it exists
       super(component, root, (MaterialButton) bindings[7], (MaterialButton) bindings[6],
                (AppCompatTextView) bindings[4]);

               ((RelativeLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Initialize state and handle data rebinds
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * There is nothing to bind, so a pass only clears the pending bit.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    /**
     * Bit 1 marks the binding as pending until the first pass clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observables are registered, so no change ever requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
