/*
 * Connects the exit dialog layout to its two-button binding. The constructor maps the view tree
 * once, hands the buttons up and requests a pass. With no variables, executeBindings only clears
 * the pending bits, and setVariable, onFieldChange and setHandler do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;

public final class ExitDialogBindingImpl extends ExitDialogBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the mapped array; the root layout takes slot 0.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.message_txt, 2);
        sViewsWithIds.put(R.id.btn_exit_app, 3);
        sViewsWithIds.put(R.id.btn_delete_all_rate, 4);
    }

    public long mDirtyFlags;

    public ExitDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private ExitDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slot 4 (btn_delete_all_rate) becomes btnFirst and slot 3 (btn_exit_app) becomes
        // btnSecond, so the order differs from the table.
        super(bindingComponent, root, (MaterialButton) objs[4],
                (MaterialButton) objs[3]);

        // Overwritten to 0x2 by invalidateAll below, which leaves one pending pass after
        // construction.
        mDirtyFlags = -1L;

        ((RelativeLayout) objs[0]).setTag(null);

        // Lets the binding be found later from its root view.
        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler() {
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
