/*
 * Binds a layout that holds a loading animation and a web view. It has no variables or
 * expressions, so the binding only tracks its initial-state flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingWebBinding extends AbstractLoadingWebBinding  {

    /**
     * Gives the animation and the web view slots 1 and 2 in the array from mapBindings; slot 0 is
     * the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // flag 1 (0x2L): initial state
    public long mDirtyFlags_1 = -1L;

    static {
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public LoadingWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LoadingWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        LottieAnimationView loading = (LottieAnimationView) bindings[1];
        WebView webView = (WebView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int callbackId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so a pass only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags_1 = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only bit ever set; it replaces the -1 start value when the
            // constructor calls this method.
            mDirtyFlags_1 = 0x2L;
        }
        requestRebind();
    }
}
