/*
 * Holds the views of one tracking row (an action button, an icon, a round profile image and two
 * texts), alongside the tracking record and the map activity that a concrete binding receives
 * through its two setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.ResultTrackingItem;
import co.caldefen.loadowner.ui.tracking.TrackingMapActivity;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

public abstract class TrackingItemBinding3 extends ViewDataBinding {

    public final MaterialButton btnAction;
    public final ImageView imgIcon;
    public final CircleImageView imgProfile;
    public final TextView txtName;
    public final TextView txtDetail;

    public TrackingItemBinding3(Object _bindingComponent, View _root,
                                MaterialButton btnAction,
                                ImageView imgIcon,
                                CircleImageView imgProfile,
                                TextView txtName,
                                TextView txtDetail) {
        // Zero observed fields are registered with the base class.
        super(_bindingComponent, _root, 0);

        this.btnAction = btnAction;
        this.imgIcon = imgIcon;
        this.imgProfile = imgProfile;
        this.txtName = txtName;
        this.txtDetail = txtDetail;
    }


    public abstract void setActivity(TrackingMapActivity activity);

    public abstract void setTrackingItem(ResultTrackingItem trackingItem);

    /**
     * Both fields are null by default until assigned.
     */
    public TrackingMapActivity activity;

    public ResultTrackingItem trackingItem;
}
