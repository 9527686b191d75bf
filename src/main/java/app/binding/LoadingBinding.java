/*
 * Abstract binding for a loading or message view made of a Lottie animation, a message text, an
 * action button and a content layout. It declares no bindable variables and passes zero observed
 * local fields, so these public fields are all it offers.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LottieAnimationView loadingView;

    public static final int defaultVisibility = 0;
    @NonNull
    public final TextView messageText;

    public LoadingBinding(Object _bindingComponent, View _root, Button actionButton, LinearLayout contentLayout,
                          LottieAnimationView loadingView, TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.messageText = messageText;
    }
}
