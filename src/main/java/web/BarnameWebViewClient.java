package web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.caldefen.loadowner.ui.barname.BarnameFragment;

import util.ErrorParser;

import java.net.URISyntaxException;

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
            if ("intent".equals(scheme)) {
                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                fragment.requireContext().startActivity(intent);
            } else {
                ErrorParser.openUri(fragment.requireContext(), uri);
            }
        } catch (android.content.ActivityNotFoundException ignored) {
            // No app handles the link: it is dropped.
        } catch (URISyntaxException ignored) {
            // Malformed intent link: it is dropped.
        }
        return true;
    }
}
