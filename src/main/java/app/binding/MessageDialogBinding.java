/*
 * Binds a message dialog with one text and one button, and exposes no data variables. The
 * constructor resolves both views by id, hands them to the parent binding, tags the root with this
 * binding and calls invalidateAll. executeBindings then clears that bit without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

public final class MessageDialogBinding extends SingleButtonBinding {

    /**
     * Slot 1 holds the message text and slot 2 the button. Slot 0 is the root layout, so
     * mapBindings needs 3 slots.
     */
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

    static {

        viewIdIndexes.put(R.id.message_txt, 1);
        viewIdIndexes.put(R.id.btn_no, 2);
    }

    public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }
    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button before the text, which is the reverse of their slot order.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * Left empty because this binding has no actions to wire.
     */
    @Override
    public final void bindActions() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 rather than 0x1. hasPendingBindings() only checks whether the flags are nonzero.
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so clearing the flags is all executeBindings() does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
