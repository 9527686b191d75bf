/*
 * Binds a confirmation dialog layout with a title, a message, an extra view and two buttons, and
 * has no data variables. The constructor resolves views by id into a slot array, passes four of
 * them to the parent binding, tags the root and schedules a first pass. Because nothing is
 * data-bound, the flag methods only record whether that pass has run.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

public final class ConfirmDialogBinding3 extends DualButtonTextBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is kept for
     * the root layout, so the array size is 6.
     */
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

    static {
        viewIdIndexes.put(R.id.txtTitle, 1);
        viewIdIndexes.put(R.id.view, 2);
        viewIdIndexes.put(R.id.txtMessage, 3);
        viewIdIndexes.put(R.id.btn_yes, 4);
        viewIdIndexes.put(R.id.btn_close, 5);
    }

    public ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }
    private ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slot 5 (btn_close)
        // comes before slot 4 (btn_yes), and slot 3 (message) comes before slot 1 (title).
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // instance again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings take.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
