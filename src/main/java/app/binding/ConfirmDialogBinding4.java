/*
 * Binds a confirm dialog layout with a title, a message and two buttons, but declares no
 * variables, so it only locates the views and keeps the dirty-flag bookkeeping the data binding
 * library expects.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;

public final class ConfirmDialogBinding4 extends DualButtonBinding2 {
    /**
     * Maps the five child view ids to slots 1 to 5 of the six-entry bindings array; slot 0 is the
     * root RelativeLayout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIds.put(R.id.txtTitle, 1);
        sViewIds.put(R.id.view, 2);
        sViewIds.put(R.id.txtMessage, 3);
        sViewIds.put(R.id.btn_edit, 4);
        sViewIds.put(R.id.btn_confirm, 5);
    }

    public ConfirmDialogBinding4(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, null, sViewIds));
    }

    private ConfirmDialogBinding4(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1;
        View view2 = (View) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With no variables there are no views to update; a pass only clears the flag set by
     * invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag; it keeps hasPendingBindings true until the first pass runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int j, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for every id, telling callers this layout accepts no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
