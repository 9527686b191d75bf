/*
 * Toggles the wallet activity's loading animation around each page load: shown when a load starts
 * and hidden when it finishes, reached through the activity's binding on each callback.
 */
package webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.caldefen.loadowner.ui.web.UserWalletWebViewActivity;

/**
 * Web client of the wallet page: shows the loading animation while a page loads.
 */
public class WalletWebViewClient extends WebViewClient {

    /**
     * The activity's binding must be set before the first page starts loading, since both
     * callbacks read it.
     */
    public final UserWalletWebViewActivity activity;

    public WalletWebViewClient(UserWalletWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.binding.animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.binding.animationView.setVisibility(View.GONE);
    }
}
