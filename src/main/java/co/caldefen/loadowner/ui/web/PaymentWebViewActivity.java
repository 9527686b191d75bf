/*
 * Hosts a payment page, loaded with the session token, and exposes the activity to page scripts as
 * JSInterface. Through back() the page closes the screen. Through backToApp() it hands control
 * back: the call moves to the main thread, shows a progress dialog and fetches the premium
 * subscription off the main thread, with the answer going to the two callback objects on the main
 * thread. Requests sit in disposables until onDestroy cancels them.
 */
package co.caldefen.loadowner.ui.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import app.binding.LottieWebViewBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.service.UserApi;

import progress.ProgressDialog;

import app.callback2.UiCallbackDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks2.CallbackHandler;

import session.Session;

import util.ErrorParser;

import webclient.PaymentChromeClient;
import webclient.PaymentWebViewClient;

public class PaymentWebViewActivity extends AppCompatActivity {

    /**
     * Created in onCreate before the bridge is attached, so backToApp always finds it set.
     */
    public UserApi userApi;
    public static final int DEFAULT_CODE = 0;
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public LottieWebViewBinding binding;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public ProgressDialog progressDialog = new ProgressDialog();

    @JavascriptInterface
    public void back() {
        finish();
    }

    // Called by the payment page: shows a progress dialog and reloads the premium subscription
    @JavascriptInterface
    public void backToApp() {
        // The page calls in on the web view's bridge thread: the dialog and the request start on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-enters this method on the main thread; the return keeps the rest from also
            // running on the bridge thread.
            runOnUiThread(this::backToApp);
            return;
        }
        // Two quick calls show the dialog only once, yet each still starts its own request below.
        if (!progressDialog.isAdded())
            progressDialog.show(getSupportFragmentManager(), "progress_WebViewBrowser");
        // The network call runs on the I/O pool; observeOn returns success or error to the main
        // thread.
        disposables.add(
                userApi.getPremiumSubscription()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CallbackHandler(this, 11), new UiCallbackDispatcher(this, 9))
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorParser.setupWindow(getWindow().getDecorView(), this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view_browser);
        userApi = LoadOwnerApplication.getApiClient().create(UserApi.class);
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        binding.webView.loadUrl(WebPages.address("https://payment.cargo.example/Credit?device=mobile&sessionToken=" + Session.getToken()));

        WebSettings webSettings = binding.webView.getSettings();
        // Remote debugging of web content is on only when the app is built debuggable, as the
        // masked flag is then nonzero.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webSettings.setJavaScriptEnabled(true);
        // Needs the JavaScript switch above; page scripts can then reach only the methods marked
        // @JavascriptInterface, back() and backToApp().
        binding.webView.addJavascriptInterface(this, "JSInterface");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webView.setWebChromeClient(new PaymentChromeClient());

        binding.webView.setWebViewClient(new PaymentWebViewClient(this));
    }

    @Override
    public final void onBackPressed() {
        // Back steps through pages visited inside the web view; only from the first page does it
        // leave the screen.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An answer still under way is dropped with the screen.
        disposables.dispose();
    }

    /**
     * Launches with no extras; the page address gets its token from Session in onCreate.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,PaymentWebViewActivity.class));
    }
}
