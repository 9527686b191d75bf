/*
 * Concrete binding for a LinearLayout that holds a loading animation and a web view. It accepts no
 * variables and ignores field changes, and executeBindings only clears the flag invalidateAll set.
 * The binding exists to locate these views and expose them through the superclass fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

import com.airbnb.lottie.LottieAnimationView;

public final class WebViewLoadingContentBinding extends WebViewLoadingBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds2;

    public long mDirtyFlags;

    static {
        // Maps the loading and web_view ids to slots 1 and 2 of the three-slot bindings array, the
        // slots the constructor casts to LottieAnimationView and WebView.
        sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds2.put(R.id.loading, 1);
        sViewsWithIds2.put(R.id.web_view, 2);
    }

    public WebViewLoadingContentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds2));
    }

    private WebViewLoadingContentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[1], (WebView) bindings[2]);
        // The -1 is replaced by 1 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be found from
        // that view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value used; hasPendingBindings reports true until executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
