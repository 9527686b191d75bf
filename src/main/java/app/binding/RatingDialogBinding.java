package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

/**
 * An abstract class for data binding.
 */
public abstract class RatingDialogBinding extends ViewDataBinding {
    /**
     * A close button.
     */
    public final MaterialButton closeButton;

    /**
     * A submit button.
     */
    public final MaterialButton submitButton;

    /**
     * A message input.
     */
    public final EditText messageEdit;

    /**
     * A linear layout.
     */
    public final LinearLayout buttonsLayout;

    /**
     * A profile image.
     */
    public final CircleImageView profileImage;

    /**
     * A rating bar.
     */
    public final RatingBar ratingBar;

    /**
     * A destination text.
     */
    public final AppCompatTextView destinationText;
    /**
     * A name text.
     */
    public final TextView nameText;
    /**
     * An origin text.
     */
    public final AppCompatTextView originText;
    /**
     * A phone number text.
     */
    public final TextView phoneText;
    /**
     * A rate text.
     */
    public final AppCompatTextView ratingText;
    /**
     * A vehicle text.
     */
    public final AppCompatTextView vehicleText;

    /**
     * Constructor for the data binding.
     *
     * @param bindingComponent A component interfaces of android.databinding.
     * @param rootView         A root view.
     */
    public RatingDialogBinding(final Object bindingComponent, final View rootView,
                                  final MaterialButton closeButton,
                                  final MaterialButton submitButton,
                                  final EditText messageEdit,
                                  final LinearLayout buttonsLayout,
                                  final CircleImageView profileImage,
                                  final RatingBar ratingBar,
                                  final AppCompatTextView destinationText,
                                  final TextView nameText,
                                  final AppCompatTextView originText,
                                  final TextView phoneText,
                                  final AppCompatTextView rateText,
                                  final AppCompatTextView vehicleText
                                  ) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, rootView, 0);
        // The view arguments are positional, and several share a type: destination, origin, rate
        // and vehicle are all AppCompatTextView, and name and phone are TextView. Swapping two
        // same-typed arguments compiles but binds the wrong view.
        this.closeButton = closeButton;
        this.submitButton = submitButton;
        this.messageEdit = messageEdit;
        this.buttonsLayout = buttonsLayout;
        this.profileImage = profileImage;
        this.ratingBar = ratingBar;
        // Fields are assigned in a different order from the parameters, but each takes the
        // parameter of its own name.
        this.originText = originText;
        this.destinationText = destinationText;
        this.phoneText = phoneText;
        this.nameText = nameText;
        this.ratingText = rateText;
        this.vehicleText = vehicleText;
    }
}
