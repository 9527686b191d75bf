/*
 * Shows a waybill web page in a WebView, addressed from the wallet base URL, the session token and
 * an app marker. JavaScript is enabled and the fragment is exposed to the page as "JSInterface".
 * Through it, the page can swap the loading view for the web view or open AuthBarnameActivity
 * through authLauncher. File-chooser results reach onActivityResult, which passes the picked Uris
 * to filePathCallback and then clears it. The chrome and web view clients receive this fragment at
 * setup.
 */
package co.caldefen.loadowner.ui.barname;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.ui.authbarname.AuthBarnameActivity;

import app.binding.WebViewLoadingBinding2;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import kotlin.jvm.internal.Intrinsics;

import progress.ProgressDialog;

import app.callback.ResultCallback;

import session.Session;

import util.ErrorParser;

import web.BarnameChromeClient;
import web.BarnameWebViewClient;

public class BarnameFragment extends Fragment {
    public WebViewLoadingBinding2 binding;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult before the
     * fragment reaches the created state; ResultCallback receives the returned result together
     * with this fragment and tag 4.
     */
    public final ActivityResultLauncher<Intent> authLauncher;

    public ValueCallback<Uri[]> filePathCallback;
    /**
     * The request code that onActivityResult matches to treat a result as a file-chooser answer.
     */
    public final int fileChooserRequestCode = 100;
  public static final int DEFAULT_VALUE = 0;
    public BarnameFragment() {
        new ProgressDialog();
        this.authLauncher = registerForActivityResult(new StartActivityForResult(), new ResultCallback(BarnameFragment.this, 4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assigns binding, which getBinding requires; any getBinding call before this throws.
        binding = (WebViewLoadingBinding2) androidx.databinding.DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_barname, container, false, null);

        return getBinding().getRoot();


    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // 2 = LAYER_TYPE_HARDWARE
        getBinding().webView.setLayerType(2, null);
        // The URL is walletUrl() followed by "Waybill?token=", the session token and
        // "&app=loadOwner".
        getBinding().webView.loadUrl(LoadOwnerApplication.walletUrl() + "Waybill?token=" + Session.getToken() + "&app=loadOwner");
        WebSettings settings = getBinding().webView.getSettings();
        WebView.setWebContentsDebuggingEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Page scripts reach the @JavascriptInterface methods below under this name; on API 17 and
        // above, only annotated methods are callable from the page.
        getBinding().webView.addJavascriptInterface(this, "JSInterface");

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);

        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(true);
        // 2 = LOAD_NO_CACHE
        settings.setCacheMode(2);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        getBinding().webView.setWebChromeClient(new BarnameChromeClient(this));
        getBinding().webView.setWebViewClient(new BarnameWebViewClient(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // FileChooserParams.parseResult exists only from API 21, which the version check guards;
        // with no pending callback the result is dropped.
        if ((Build.VERSION.SDK_INT >= 21) && (requestCode == this.fileChooserRequestCode)) {
            if (this.filePathCallback == null) {
                return;
            }
            // parseResult can return null, for example when the picker is cancelled, and that null
            // is passed on to the callback as the answer.
            Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            ValueCallback<Uri[]> valueCallback = this.filePathCallback;
            valueCallback.onReceiveValue(results);
            // Clearing the callback after delivery means each chooser request is answered once and
            // a later result with the same code is ignored.
            this.filePathCallback = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar to white and applies window flags with false; requireActivity is
        // valid here because onCreate runs while attached.
        ErrorParser.setupStatusBarColor(this.requireActivity().getWindow().getDecorView(), this.requireActivity(), R.color.white);
        Window window = requireActivity().getWindow();
        ErrorParser.applyWindowFlags(false, window);
    }

    @JavascriptInterface
    public final void dismissProgressBar() {
        // Scripts call this on the web view's own thread: the views change on the main thread.
        requireActivity().runOnUiThread(() -> {
            getBinding().webView.setVisibility(View.VISIBLE);
            getBinding().loadingView.setVisibility(View.GONE);
            Log.d("TAG34534535", "dismissProgressBar: ");
        });
    }

    @JavascriptInterface
    public final void goToAuth() {
        Intent intent = new Intent(requireContext(), AuthBarnameActivity.class);
        authLauncher.launch(intent);
    }
    /**
     * Throws UninitializedPropertyAccessException while binding is still null, that is, before
     * onCreateView; the following throw null is never reached and only ends the branch for the
     * compiler.
     */
    public WebViewLoadingBinding2 getBinding() {
        WebViewLoadingBinding2 webViewLoadingBinding = binding;
        if (webViewLoadingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return webViewLoadingBinding;
    }
    public final int requestCode = 1;

}
