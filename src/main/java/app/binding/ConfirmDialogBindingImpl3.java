/*
 * Wires the confirmation dialog layout to its binding. A static table maps view ids to slots, and
 * the constructor maps the inflated tree once and passes the needed views up. The dirty-flag
 * methods only track whether a pass is pending, because the layout has no variables or expressions
 * to evaluate.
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

public final class ConfirmDialogBindingImpl3 extends ConfirmDialogBinding5 {

    /**
     * Slot numbers index the array built by mapBindings; slot 0 is left for the root layout, which
     * the constructor reads from objs[0].
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.txtMessage, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
    }

    public long mDirtyFlags;

    public ConfirmDialogBindingImpl3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private ConfirmDialogBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (MaterialButton) objs[4],
                (AppCompatTextView) objs[3], (AppCompatTextView) objs[1]);

        // Set to all ones first; invalidateAll below then replaces it with 0x2, so one pass is
        // always pending right after construction.
        mDirtyFlags = -1L;

        ((RelativeLayout) objs[0]).setTag(null);

        // Stores this binding on the root view so it can be fetched from that view later.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
