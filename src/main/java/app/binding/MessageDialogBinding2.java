/*
 * Binds a message dialog layout on top of PlainBinding. Views are found by id into a six-slot
 * array, but nothing is bound to data, so the rebind cycle only sets and clears a dirty value.
 * setVariable refuses every variable id, and onFieldChange reports no change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;

public final class MessageDialogBinding2 extends PlainBinding {

    /**
     * Ids map to slots 1 to 5; slot 0 is the RelativeLayout root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.view, 2);
        viewIdMap.put(R.id.img_background, 3);
        viewIdMap.put(R.id.tv_message, 4);
        viewIdMap.put(R.id.btn_confirm, 5);
    }

    public MessageDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private MessageDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        MaterialButton confirmButton = (MaterialButton) bindings[5];
        ImageView backgroundImage = (ImageView) bindings[3];
        AppCompatTextView messageText = (AppCompatTextView) bindings[4];
        AppCompatTextView titleText = (AppCompatTextView) bindings[1];
        View divider = (View) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root under the dataBinding key, so it can be retrieved from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            // Any nonzero value makes hasPendingBindings true, and this one stays until
            // executeBindings resets it to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
