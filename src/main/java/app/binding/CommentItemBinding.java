/*
 * Binds one comment record to a card layout that shows an avatar, a star rating bar and three text
 * views. setComment stores the record and raises dirty bit 1, invalidateAll raises bit 2, and
 * executeBindings clears the flags under a lock and, when either bit is set, reads the message,
 * stars, driver name and profile image URL from the record and pushes them into the views. The
 * views are found once in the constructor through ViewDataBinding.mapBindings and kept in fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.DriversCommentProfileImage;
import co.caldefen.loadowner.data.network.response.ResComment;
import co.caldefen.loadowner.utils.CircleImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommentItemBinding extends BaseCommentBinding {
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a new comment and bit 2 a full bind; the constructor's invalidateAll() replaces
     * this initial all-ones value with 2.
     */
    public long dirtyFlags = -1L;
    public final TextView tvMessage;

    static {
        viewIds = new SparseIntArray();
        // Views with no binding expression get fixed slots 6 to 8 in the nine-entry array that
        // mapBindings fills; slot 0 is the root and slots 1 to 5 are the bound views cast in the
        // constructor below.
        viewIds.put(R.id.CardView, 6);
        viewIds.put(R.id.tv_date, 7);
        viewIds.put(R.id.lnr_info, 8);
    }

    public CommentItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, null, viewIds));
    }

    private CommentItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root,
                (CircleImageView) bindings[5],
                (RatingBar) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[1]

        );
        // Clears the binding tags that mapBindings used to find these views.
        avatar.setTag(null);
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        tvMessage = (TextView) bindings[4];
        tvMessage.setTag(null);
        rbRating.setTag(null);
        tvTime.setTag(null);
        bodyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is the only one this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (9 == variableId) {
            return setComment(variable);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Reading and zeroing under the same lock keeps a bit set by a concurrent setter from
        // being lost between the read and the reset.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double stars = 0.0;
        DriversCommentProfileImage profileImage = null;
        ResComment comment = this.comment;
        String driverName = null;
        String thumbnail = null;
        String message = null;
        String textRating = null;
        String rating = null;
        // With a null comment every value stays null and stars stays 0.0, so the texts and avatar
        // are cleared and the rating bar shows zero.
        if ((j & 3) != 0) {
            if (comment != null) {
                message = comment.getMessage();
                stars = comment.getStars();
                profileImage = comment.getProfileImage();
                driverName = comment.getDriverName();
            }
            // %S upper-cases the formatted double; for 4.5 stars the text becomes "(4.5)" and
            // rating becomes "4.5".
            textRating = String.format("(%S)", stars);
            rating = String.valueOf(stars);
            if (profileImage != null) {
                thumbnail = profileImage.getUrl();
            }
        }
        if ((j & 3) != 0) {
            BindingAdapters.loadImage(this.avatar, thumbnail);
            TextViewBindingAdapter.setText(this.tvMessage, message);
            // rating is always a non-null decimal string once this branch runs, so parseFloat
            // cannot fail here; "0.0" gives an empty bar.
            if (this.rbRating != null) { this.rbRating.setRating(Float.parseFloat(rating)); }
            TextViewBindingAdapter.setText(this.tvTime, driverName);
            TextViewBindingAdapter.setText(this.bodyText, textRating);
        }
    }

    @Override
    public final boolean setComment(Object comment) {
        // A value that is not a ResComment throws ClassCastException here, before any flag is set.
        this.comment = (ResComment) comment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwriting with 2 still binds a pending setComment, because the mask 3 in
            // executeBindings covers both bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
