/*
 * Declares a layout binding base that keeps a Lottie animation view and a WebView as final fields,
 * which a concrete subclass fills.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final WebView webView;

  /**
   * Passing 0 to the superclass means no observable fields are tracked.
   */
  public LottieWebViewBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.webView = webView;
  }
}
