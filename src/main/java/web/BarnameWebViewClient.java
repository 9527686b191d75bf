package web;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.caldefen.loadowner.ui.barname.BarnameFragment;

import util.ErrorParser;

/**
 * Web client of the waybill page: web links stay in the WebView; other links (tel:, intent ...)
 * go to the app that handles them. The page itself swaps the loading view out
 * (JSInterface.dismissProgressBar).
 */
public class BarnameWebViewClient extends WebViewClient {

    public final BarnameFragment fragment;

    public BarnameWebViewClient(BarnameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            return false;
        }
        try {
            ErrorParser.openUri(fragment.requireContext(), uri);
        } catch (android.content.ActivityNotFoundException ignored) {
            // No app handles the link: it is dropped.
        }
        return true;
    }
}
