/*
 * Abstract binding holding a Lottie loading animation and a WebView, with no variables and no
 * observed fields; WebViewLoadingContentBinding supplies the mapped views.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class WebViewLoadingBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final WebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public WebViewLoadingBinding2(final Object bindingComponent, final View root, final LottieAnimationView loadingView, final WebView webView) {
        // A local field count of 0: nothing here is observed.
        super(bindingComponent, root, 0);
        this.loadingView = loadingView;
        this.webView = webView;
    }
}
