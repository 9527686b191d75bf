/*
 * Opens a payment gateway by posting a form body with the token passed in the intent extra
 * payment_token and a redirect address. It then applies the usual web settings without any script
 * bridge. The back key walks the web history before leaving.
 */
package co.caldefen.loadowner.ui.web;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import app.binding.LottieWebViewBinding;

import co.caldefen.loadowner.R;

import androidx.appcompat.app.AppCompatActivity;

import webclient.BrowserChromeClient;
import webclient.BrowserWebViewClient;

public class WebViewBrowserActivity extends AppCompatActivity {
    public LottieWebViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_browser);
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Posts the payment token to the gateway as a form body
        String mthod = "Token=" + getIntent().getStringExtra("payment_token") + "&RedirectUrl=https://happy.cargo.example/checkSmsPayment";
        // getBytes() encodes with the platform default charset, UTF-8 on Android.
        binding.webView.postUrl(WebPages.address("https://sep.shaparak.ir/Payment.aspx"), mthod.getBytes());

        WebSettings webSettings = binding.webView.getSettings();
        // Web content debugging is on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.setWebChromeClient(new BrowserChromeClient());
        binding.webView.setWebViewClient(new BrowserWebViewClient(this));
    }

    @Override
    public final void onBackPressed() {
        // Back steps through gateway pages first; only from the first page does it close the
        // screen.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else super.onBackPressed();
    }
}
