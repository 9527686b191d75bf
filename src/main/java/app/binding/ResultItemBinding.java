/*
 * Holds a result row's accept and reject buttons, name, avatar, date and price views, plus the
 * bound item and a CoworkerListAdapter view holder as presenter. Each view is reachable under two
 * names: the descriptive fields and a second set of short names. Subclasses implement setItem and
 * setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.ResultItem;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

import coworker.ui.CoworkerListAdapter;

public abstract class ResultItemBinding extends ViewDataBinding {
    public final MaterialButton acceptButton;
    public final MaterialButton rejectButton;
    public final AppCompatTextView nameText;
    public final CircleImageView avatarImage;
    public final TextView dateText;
    public final AppCompatTextView priceText;
    /**
     * Both start null and are public, so a reader sees null until something assigns them.
     */
    public ResultItem mItem;
    public CoworkerListAdapter.CoworkerViewHolder mPresenter;
    // ProfileItemBinding's names for the same views.
    public final MaterialButton btnAccept, btnReject;
    public final AppCompatTextView txtName, txtPrice;
    public final CircleImageView profileImg;
    public final TextView txtDate;

    public ResultItemBinding(Object component, View view,
                             MaterialButton acceptButton,
                             MaterialButton rejectButton,
                             AppCompatTextView nameText, CircleImageView avatarImage,
                             TextView dateText, AppCompatTextView priceText) {
        super(component, view, 0);
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.priceText = priceText;
        // Copies the same references into final fields, so each pair of names always points to one
        // view object.
        this.btnAccept = acceptButton; this.btnReject = rejectButton; this.txtName = nameText;
        this.profileImg = avatarImage; this.txtDate = dateText; this.txtPrice = priceText;
    }

    public abstract void setPresenter(CoworkerListAdapter.CoworkerViewHolder presenter);

    public abstract boolean setItem(Object item);
}
