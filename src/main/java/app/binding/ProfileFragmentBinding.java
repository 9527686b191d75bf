/*
 * Abstract binding for a screen split into three LinearLayout sections, with loading and empty
 * Lottie animations, an image slider, and name and phone texts. It holds nullable fragment and
 * view model references. Subclasses implement setters for the fragment, a phone string and the
 * ProfileViewModel. Unlike the other abstract holders here, it tells the superclass to track one
 * local observable field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.profile.ProfileFragment;
import co.caldefen.loadowner.ui.profile.ProfileViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.denzcoskun.imageslider.ImageSlider;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block below, not at its declaration.
     */
    public static final int DEFAULT_VALUE;
    @NonNull
    public final LinearLayout bottomLayout;
    @Nullable
    public final ImageSlider imageSlider;
    @NonNull
    public final LinearLayout topLayout;
    @Nullable
    public ProfileFragment mFragment;
    @NonNull
    public final LottieAnimationView emptyAnimation;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @Nullable
    public ProfileViewModel mViewModel;

    /**
     * Arguments are stored in the order given, so a subclass has to pass the mapped views in
     * exactly this order.
     */
    public ProfileFragmentBinding(final Object bindingComponent, final View root, final LinearLayout topLayout, final LinearLayout middleLayout, final LinearLayout bottomLayout, final LottieAnimationView loadingAnimation, final LottieAnimationView emptyAnimation, final ImageSlider imageSlider, final TextView nameText, final TextView phoneText) {
        // A local field count of 1 leaves room for a subclass to register one observable object,
        // for example the view model.
        super(bindingComponent, root, 1);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.loadingAnimation = loadingAnimation;
        this.emptyAnimation = emptyAnimation;
        this.imageSlider = imageSlider;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setFragment(@Nullable ProfileFragment p0);

    /**
     * No field in this class holds the phone value, so a subclass decides where it is kept.
     */
    public abstract void setPhone(@Nullable String p0);

    public abstract void setViewModel(@Nullable ProfileViewModel p0);
}
