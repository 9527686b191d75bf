/*
 * Binds a layout holding a view with id loading and a web view, and has no data variables. The
 * constructor resolves both into a three-slot array, passes only the root to the parent binding,
 * tags the root and calls invalidateAll. executeBindings then just clears that flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

public final class WebViewLoadingBinding extends WebViewBaseBinding {

    /**
     * Slot 1 is the loading view and slot 2 the web view. Slot 0 is the root LinearLayout, hence
     * the 3 slots.
     */
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

    static {

        viewIdIndexes.put(R.id.loading, 1);
        viewIdIndexes.put(R.id.web_view, 2);
    }

    public WebViewLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdIndexes));
    }
    private WebViewLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets the data binding library look it up
        // from the root view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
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
        // No view depends on data, so executeBindings() only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
