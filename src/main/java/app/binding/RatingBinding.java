/*
 * Abstract base binding that holds the views of a layout with an avatar, a RatingBar and six text
 * views, plus a ResultMyRating that subclasses can bind into them. The constructor only stores the
 * view references passed in and passes 0 to ViewDataBinding, so no local fields are observed.
 * Filling the views is left to the abstract methods.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.ResultMyRating;
import co.caldefen.loadowner.utils.CircleImageView;

public abstract class RatingBinding extends ViewDataBinding {

    public ResultMyRating rating;

    public abstract void updateItem();

    /**
     * Takes an untyped value and returns a boolean; each subclass decides what it accepts.
     */
    public abstract boolean setRating(Object rating);

    public final CircleImageView avatarImage;
    public final RatingBar ratingBar;
    public final AppCompatTextView nameText;
    public final AppCompatTextView commentText;
    public final TextView dateText;
    public final AppCompatTextView ratingCountText;
    public final TextView titleText;
    public final AppCompatTextView countText;


    public RatingBinding(Object component, View root, CircleImageView avatarImage, RatingBar ratingBar, AppCompatTextView nameText, AppCompatTextView commentText, TextView dateText, AppCompatTextView ratingCountText, TextView titleText, AppCompatTextView countText) {
        super(component, root, 0);
        this.avatarImage = avatarImage;
        this.ratingBar = ratingBar;
        this.nameText = nameText;
        this.commentText = commentText;
        this.dateText = dateText;
        this.ratingCountText = ratingCountText;
        this.titleText = titleText;
        this.countText = countText;
    }
}
