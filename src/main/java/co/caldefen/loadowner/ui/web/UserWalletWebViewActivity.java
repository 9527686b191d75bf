/*
 * Shows the owner's wallet page in a web view, with the session token and an app marker in its
 * address. It exposes the activity to page scripts as JSInterface so the page can close the screen
 * through back(). The back key walks the web history before leaving.
 */
package co.caldefen.loadowner.ui.web;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import app.binding.LottieWebViewBinding;

import co.caldefen.loadowner.R;

import androidx.appcompat.app.AppCompatActivity;

import session.Session;

import util.ErrorParser;

import webclient.WalletChromeClient;
import webclient.WalletWebViewClient;

public class UserWalletWebViewActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public LottieWebViewBinding binding;

    /**
     * Page script reaches this as JSInterface.back(); it is the only bridge method here.
     */
    @JavascriptInterface
    public void back() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_browser);
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        binding.webView.loadUrl(WebPages.address("https://wallet.cargo.example/OwnerWallet?token=" + Session.getToken() + "&app=loadOwner"));

        WebSettings webSettings = binding.webView.getSettings();
        // Web content debugging follows the debuggable flag of the build.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(this, "JSInterface");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        // Every load skips the cache and goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.setWebChromeClient(new WalletChromeClient());
        binding.webView.setWebViewClient(new WalletWebViewClient(this));
    }

    @Override
    public final void onBackPressed() {
        // Back steps through in-page history first; only from the first page does it close the
        // screen.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else super.onBackPressed();
    }
}
