package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.citypicker.CityAdapter;
import app.citypicker.CityHeaderState;

import com.airbnb.lottie.LottieAnimationView;

/**
 * An abstract class for data binding.
 */
public abstract class LottieStatusBinding extends ViewDataBinding {

    /**
     * The source view model.
     */
    public CityHeaderState lottieModel;

    /**
     * The source callback.
     */
    public CityAdapter.OnHeaderClickListener sourceCallback;

    /**
     * Sets the source view model.
     *
     * @param sourceVariable The source view model.
     * @see CityHeaderState
     */
    public abstract void setLottieModel(@Nullable final CityHeaderState sourceVariable);

    /**
     * A Lottie animation view.
     */
    public final LottieAnimationView animationView;

    /**
     * A text which shows the inner content of LottieAnimation.
     */
    public final TextView statusText;

    /**
     * Constructor for the data binding.
     *
     * @param bindingComponent A component interfaces of android.databinding.
     * @param rootView         A root view.
     * @param lotAnim          A view for Lottie Animation.
     * @param txt              A text which describes the statuses.
     */
    public LottieStatusBinding(final Object bindingComponent,
                                  final View rootView,
                                  final LottieAnimationView lotAnim,
                                  final TextView txt) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, rootView, 0);
        // Both view fields are final and set only here, so they refer to the same views for the
        // life of the binding.
        this.animationView = lotAnim;
        this.statusText = txt;
    }

    /**
     * The implementing binding decides what a refresh does. This class keeps no state of its own
     * for it.
     */
    public abstract void refresh();

    /**
     * Sets an instance of OnHeaderClickListener.
     *
     * @param callable An instance of {@link CityAdapter.OnHeaderClickListener}.
     */
    public abstract void setSourceCallback(@Nullable final CityAdapter.OnHeaderClickListener callable);
}
