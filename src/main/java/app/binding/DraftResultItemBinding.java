/*
 * Abstract binding for a row made of a card and a title text, with a bindable DraftResultItem and
 * a bindable DraftViewHolder listener that subclasses assign through setItem and setListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.DraftResultItem;

import draft.DraftAdapter;

public abstract class DraftResultItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Typed as DraftResultItem, while setItem takes a plain Object, so a subclass has to check or
     * cast the value before storing it.
     */
    @Bindable
    public DraftResultItem mItem;
    @NonNull
    public final TextView titleText;
    @Bindable
    public DraftAdapter.DraftViewHolder mListener;

    public DraftResultItemBinding(final Object bindingComponent, final View root, final CardView cardView, final TextView titleText) {
        // A local field count of 0: the row observes no observable objects itself.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleText = titleText;
    }

    public abstract void setListener(@Nullable DraftAdapter.DraftViewHolder p0);

    /** Sets the draft shown by the row (variable id 22). */
    public abstract boolean setItem(@Nullable Object item);
}
