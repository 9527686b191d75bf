/*
 * Binds a confirm dialog layout: views are looked up once by id and handed to ButtonPanelBinding.
 * No variables or observable fields are bound, so the rebind cycle only sets and clears a single
 * dirty value. The public constructor maps an eight-slot array, and the private one casts its
 * slots into the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding6 extends ButtonPanelBinding {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 holds the
     * root, so the ids start at slot 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.txtTitle, 1);
        viewIdMap.put(R.id.view, 2);
        viewIdMap.put(R.id.tv_destination, 3);
        viewIdMap.put(R.id.tv_origin, 4);
        viewIdMap.put(R.id.lnr_vehicle, 5);
        viewIdMap.put(R.id.btn_yes, 6);
        viewIdMap.put(R.id.btn_close, 7);
    }

    public ConfirmDialogBinding6(DataBindingComponent bindingComponent, View root) {
        // Eight slots are the root plus the seven ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private ConfirmDialogBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 7 (btn_close) becomes the first button
        // argument and slot 6 (btn_yes) the second.
        super(bindingComponent, root, (MaterialButton) bindings[7], (MaterialButton) bindings[6], (LinearLayout) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        AppCompatTextView titleText = (AppCompatTextView) bindings[1];
        View divider = (View) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be found from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
