/*
 * Binds a map screen's header: the user inside a ResultTrackingItem supplies a profile image, a
 * name and a username. Two buttons either close the TrackingMapActivity or call its
 * callBtnClicked. Each setter sets a dirty bit under the object lock and requests a rebind, and
 * executeBindings rewrites the user views only on a tracking-item change or the initial pass. The
 * activity is read at click time, so changing it rebinds nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultTrackingItem;
import co.caldefen.loadowner.data.network.response.UserTracking;
import co.caldefen.loadowner.ui.tracking.TrackingMapActivity;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

import org.osmdroid.views.MapView;

import callback.ClickListener;
import util.ImageUrlHelper;

/**
 * Fills TrackingItemBinding3's button, icon, profile and two text fields, and handles the clicks
 * from both listeners.
 */
public final class TrackingMapBinding extends TrackingItemBinding3 implements ClickListener.ClickHandler {

    /**
     * Places the map view, the location button and the parent layout at slots 6 to 8, after the
     * root at slot 0 and the five views at slots 1 to 5.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.map_view, 6);
        VIEW_IDS.put(R.id.btn_select_load_location, 7);
        VIEW_IDS.put(R.id.parent_layout, 8);
    }

    public final ClickListener backClickListener;
    public final ClickListener selectLoadClickListener;
    // bit 0: tracking item changed, bit 1: activity changed, bit 2: listeners not bound yet
    public long dirtyFlags = -1L;

    public TrackingMapBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEW_IDS));
    }

    private TrackingMapBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slot 5 is the action button, 1 the icon, 2 the profile image, 3 the name and 4 the
        // detail text; a view of the wrong type throws ClassCastException.
        super(bindingComponent, view, (MaterialButton) views[5], (ImageView) views[1], (CircleImageView) views[2], (TextView) views[3], (TextView) views[4]);
        MaterialButton btnSelectLoadLocation = (MaterialButton) views[7];
        MaterialButton btnAction = (MaterialButton) views[5];
        ImageView imgIcon = (ImageView) views[1];
        MapView mapView = (MapView) views[6];
        RelativeLayout rootView = (RelativeLayout) views[0];
        RelativeLayout parentLayout = (RelativeLayout) views[8];
        btnAction.setTag(null);
        imgIcon.setTag(null);
        rootView.setTag(null);
        imgProfile.setTag(null);
        txtName.setTag(null);
        txtDetail.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are onClick's cases: 1 finishes the activity and 2 calls callBtnClicked.
        backClickListener = new ClickListener(this, 1);
        selectLoadClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone; both the 0x5 and the 0x4 masks cover it, so the first pass binds
            // the listeners and the user views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so activity and trackingItem can be set only through their
        // setters.
        return false;
    }

    @Override
    public final void setActivity(TrackingMapActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // No mask in executeBindings tests bit 1; the activity is used only in onClick.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setTrackingItem(ResultTrackingItem trackingItem) {
        this.trackingItem = trackingItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        ResultTrackingItem trackingItem = null;
        String userProfileImage = null;
        String userName = null;
        String userUsername = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and zeroed under the lock, so bits set during binding carry over
            // to the next pass.
            this.dirtyFlags = 0;
        }
        trackingItem = this.trackingItem;

        if ((dirtyFlags & 0x5L) != 0) {
            UserTracking user = null;
            // A null item or a null user leaves all three strings null, and the image string is
            // still built below.
            if (trackingItem != null) {
                user = trackingItem.getUser();
            }
            if (user != null) {
                userName = user.getName();
                userUsername = user.getUsername();
                userProfileImage = user.getProfileImage();
            }

            // ImageUrlHelper.concat prefixes the profile image value with a fixed base string, and
            // the result goes to BindingAdapters.loadImage.
            userProfileImage = ImageUrlHelper.concat("https://files.example/parse/files/PARSE_APP_ID/", userProfileImage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The load-selection listener goes on btnAction in slot 5, not on
            // btnSelectLoadLocation in slot 7; the back listener goes on the icon.
            this.btnAction.setOnClickListener(selectLoadClickListener);
            this.imgIcon.setOnClickListener(backClickListener);
        }
        // Example: a setTrackingItem after construction leaves 0x1, so only these three views are
        // rewritten; a setActivity alone leaves 0x2, and no view is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.imgProfile, userProfileImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDetail, userUsername);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                TrackingMapActivity activity = TrackingMapBinding.this.activity;
                // A null activity makes both buttons do nothing.
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                TrackingMapActivity activity = TrackingMapBinding.this.activity;
                if (activity != null) {
                    activity.callBtnClicked(view);
                }
                break;
            }
        }
    }
}
