/*
 * Base data-binding holder for a comment row: it keeps five final view references (avatar, rating
 * bar, name, time and body text) handed in by a subclass, plus a comment variable that subclasses
 * fill through setComment.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.ResComment;
import co.caldefen.loadowner.utils.CircleImageView;

public abstract class BaseCommentBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final RatingBar rbRating;
    public final TextView nameText;
    public final TextView tvTime;
    public final TextView bodyText;
    public ResComment comment;

    public BaseCommentBinding(Object _bindingComponent, View _root, CircleImageView avatar, RatingBar ratingBar, TextView nameText, TextView timeText, TextView bodyText) {
        // Zero local observed fields, so no observable object is tracked for change callbacks.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.rbRating = ratingBar;
        this.nameText = nameText;
        this.tvTime = timeText;
        this.bodyText = bodyText;
    }

    public abstract boolean setComment(Object comment);
}
