package webclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.caldefen.loadowner.ui.web.WebViewBrowserActivity;

/**
 * Web client of the bank gateway page (SMS plan payment): shows the loading animation while a page
 * loads. When the gateway sends the browser to the RedirectUrl given with the token
 * (.../checkSmsPayment), the payment attempt is over: the activity ends with RESULT_OK, and the
 * caller asks the server whether the plan was paid (getOwnerSmsSubscription). The page itself
 * decides nothing.
 */
public class BrowserWebViewClient extends WebViewClient {

    public static final String REDIRECT_PATH = "/checkSmsPayment";

    public final WebViewBrowserActivity activity;

    public BrowserWebViewClient(WebViewBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url != null && url.contains(REDIRECT_PATH)) {
            view.stopLoading();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        super.onPageStarted(view, url, favicon);
        activity.binding.animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.binding.animationView.setVisibility(View.GONE);
    }
}
