/*
 * Binds an exit dialog layout that has no variables and no expressions. The constructor finds the
 * two buttons and the message text by id and passes them to DualButtonActionBinding. Its binding
 * cycle only clears a dirty bit.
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

public final class ExitDialogBinding extends DualButtonActionBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // The views map to slots 1 to 4 of a 5-slot array, and slot 0 is the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.message_txt, 2);
        sViewsWithIds.put(R.id.btn_exit_app, 3);
        sViewsWithIds.put(R.id.btn_change_phone_number, 4);
    }

    public ExitDialogBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    /**
     * Slot 4 (btn_change_phone_number), slot 3 (btn_exit_app) and slot 2 (message_txt) go to the
     * parent, in that order.
     */
    private ExitDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The first object returned in bindings is always the root view, or its binding if it exists
        super(component, root, (MaterialButton) bindings[4], (MaterialButton) bindings[3],
                (AppCompatTextView) bindings[2]);
        ((RelativeLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Initialize state and handle data rebinds
        invalidateAll();
    }

    @Override
    public final void bindActions() {
    }

    /**
     * A pass only clears the pending bit.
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
     * Bit 2 keeps hasPendingBindings true until the first pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x000_002L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout has no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
