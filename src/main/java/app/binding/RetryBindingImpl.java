package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 *  An Implementation class for data binding.
 */
public final class RetryBindingImpl extends RetryBinding {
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
        // Index 0 is the root layout and has no entry. The loading view, tv1 and the reload button
        // take indices 1 to 3.
        viewIds = new SparseIntArray();
        viewIds.put(co.caldefen.loadowner.R.id.loading, 1);
        viewIds.put(co.caldefen.loadowner.R.id.tv1, 2);
        viewIds.put(co.caldefen.loadowner.R.id.btn_reload, 3);
    }

    /**
     * Constructor for the data binding.
     *
     * @param bindings A component interfaces of android.databinding.
     * @param root     A root view.
     */
    public RetryBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // 4 is the array size: the root plus the three ids in viewIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, viewIds));
    }

    private RetryBindingImpl(DataBindingComponent bindings, View root, Object[] items) {
        // Only the reload button, from slot 3, is kept as a field.
        super(bindings, root, (MaterialButton) items[3]);

        // Initialize the UI views using viewIds
        LottieAnimationView loading = (LottieAnimationView) items[1];
        // The loading view and tv1 are mapped but not stored, and nothing here changes them.
        TextView tv1 = (TextView) items[2];

        LinearLayout parentLayout = (LinearLayout) items[0];
        // set tag
        parentLayout.setTag(null);
        // set root
        root.setTag(R.id.dataBinding, this);
        // refresh this instance
        invalidateAll();
    }

    /**
     * No state is bound, so there is nothing to reset.
     */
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
        // No values are bound, so a pass only clears the flags.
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
     * {@link RetryBinding}.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0) {
                return true;
            }
        } return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings tests only for nonzero, so the exact value 2 has no further
            // meaning here.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are bound, so field changes are ignored.
     * @param mapperPosition id into bindings
     * @param object updated source element to be set
     * @return always false
     */
    @Override
    public final boolean onFieldChange(int mapperPosition, Object object, int ignore) {
        // No observable is ever registered, so field changes are not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
