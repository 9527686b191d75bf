/*
 * Binding for a dialog layout showing origin, destination and vehicle with yes and close buttons;
 * it has no variables, so it resolves the views once and its rebinding cycle clears the dirty flag
 * without touching any view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;

public final class DialogBinding extends BaseDialogBinding {

    /**
     * Slots 1 to 8 come from these layout ids; the title, divider and vehicle row are resolved but
     * not kept as fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tv_destination, 3);
        sViewsWithIds.put(R.id.tv_origin, 4);
        sViewsWithIds.put(R.id.tv_vehicle, 5);
        sViewsWithIds.put(R.id.lnr_vehicle, 6);
        sViewsWithIds.put(R.id.btn_yes, 7);
        sViewsWithIds.put(R.id.btn_close, 8);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 (close) and slot 7 (yes) become closeButton and yesButton, then slots 3, 4 and 5
        // become the destination, origin and vehicle texts.
        super(bindingComponent, root, (MaterialButton) bindings[8], (MaterialButton) bindings[7],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules one executeBindings pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id returns false.
        return false;
    }
}
