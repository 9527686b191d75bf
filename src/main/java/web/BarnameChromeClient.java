package web;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import co.caldefen.loadowner.ui.barname.BarnameFragment;

/**
 * Chrome client of the waybill page: a file input on the page opens the system file chooser,
 * whose answer BarnameFragment.onActivityResult (request fileChooserRequestCode) hands back.
 */
public class BarnameChromeClient extends WebChromeClient {

    public final BarnameFragment fragment;

    public BarnameChromeClient(BarnameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A chooser still open is answered empty before the new one starts.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
        }
        fragment.filePathCallback = filePathCallback;
        try {
            fragment.startActivityForResult(fileChooserParams.createIntent(), fragment.fileChooserRequestCode);
        } catch (ActivityNotFoundException e) {
            fragment.filePathCallback = null;
            return false;
        }
        return true;
    }
}
