package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;

/**
 *  An Implementation class for data binding.
 */
public final class ConfirmDialogBindingImpl extends ConfirmDialogBinding {
    /**
     * Class SparseIntArray for static UI views layouts id.
     *
     * @see SparseIntArray
     */
    public static final SparseIntArray viewIds;

    /**
     * A dirty flag which keeps all the changes.
     */
    public long dirtyFlags = -1L;

    static {
        // Index 0 is the root layout and has no entry. The ids below fill indices 1 to 4.
        viewIds = new SparseIntArray();
        viewIds.put(co.caldefen.loadowner.R.id.view, 1);
        viewIds.put(co.caldefen.loadowner.R.id.message_txt, 2);
        viewIds.put(co.caldefen.loadowner.R.id.btn_no, 3);
        viewIds.put(co.caldefen.loadowner.R.id.btn_yes, 4);
    }

    /**
     * Constructor for the data binding.
     *
     * @param bindings A component interfaces of android.databinding.
     * @param root     A root view.
     */
    public ConfirmDialogBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // 5 is the array size: the root plus the four ids in viewIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, viewIds));
    }

    private ConfirmDialogBindingImpl(DataBindingComponent bindings, View root, Object[] items) {
        // Cancel comes from slot 3, confirm from slot 4 and the message from slot 2, matching
        // viewIds.
        super(bindings, root, (MaterialButton) items[3],
                (MaterialButton) items[4],
                (AppCompatTextView) items[2]);

        // These views are mapped but not kept as fields.
        View view = (View) items[1];
        RelativeLayout parentLayout = (RelativeLayout) items[0];
        // set tag
        parentLayout.setTag(null);
        // set root
        root.setTag(R.id.dataBinding, this);

        // refresh this instance
        invalidateAll();
    }

    @Override
    public final void reset() {
    }

    /**
     * Executes the necessary implemented business logic.
     *
     * @see ViewDataBinding
     */
    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            // Reset the dirty flags to zero.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Checks whether there are any changes or not.
     * Returns true if there are pending changes that haven't
     * been bound yet.
     * Returns false otherwise.
     *
     * @return Returns true if the bindings are not yet accomplished for
     * {@link ConfirmDialogBinding}.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero matters to hasPendingBindings, so any nonzero value marks
            // the binding pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are bound, so field changes are ignored.
     *
     * @param mapperPosition id into bindings
     * @param object         updated source element to be set
     * @return always false
     */
    @Override
    public final boolean onFieldChange(int mapperPosition, Object object, int ignore) {
        // No observable is ever registered, so this has nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
