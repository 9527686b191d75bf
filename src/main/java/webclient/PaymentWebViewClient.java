package webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.caldefen.loadowner.ui.web.PaymentWebViewActivity;

/**
 * Web client of the payment (credit) page: shows the loading animation while a page loads and
 * reports it in the activity's isLoading.
 */
public class PaymentWebViewClient extends WebViewClient {

    public final PaymentWebViewActivity activity;

    public PaymentWebViewClient(PaymentWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.isLoading.setValue(Boolean.TRUE);
        activity.binding.animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.isLoading.setValue(Boolean.FALSE);
        activity.binding.animationView.setVisibility(View.GONE);
    }
}
