/*
 * Fills a rating row from a ResultMyRating: an avatar, a star bar and five texts taken from its
 * load and driver parts. setRating and invalidateAll set separate dirty bits and request a rebind.
 * executeBindings later takes and clears those bits under the lock, resolves each nested value
 * with null checks and writes all views in one pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.DriverMyRating;
import co.caldefen.loadowner.data.network.response.LoadMyRating;
import co.caldefen.loadowner.data.network.response.ResultMyRating;
import util.ImageUrlHelper;

/**
 * Binds one ResultMyRating to a row. setRating marks it dirty, and executeBindings() copies its fields into the
 * views.
 */
public final class DriverRatingBinding extends RatingBinding {

    /**
     * Only three ids are looked up here, in slots 8 to 10. Slots 1 to 7 are filled from the tags
     * of the expression-bound views, and slot 0 holds the root, which gives 11 slots.
     */
    public static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

    static {
        viewIdIndexes.put(R.id.parent_layout, 8);
        viewIdIndexes.put(R.id.parent_btn, 9);
        viewIdIndexes.put(R.id.tv_rate_text, 10);
    }

    public DriverRatingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdIndexes));
    }
    private DriverRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (co.caldefen.loadowner.utils.CircleImageView) bindings[1]
            , (android.widget.RatingBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The seven views cleared here are exactly the ones executeBindings writes to.
        this.avatarImage.setTag(null);
        this.ratingBar.setTag(null);
        this.nameText.setTag(null);
        this.commentText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 67 is recognised and routed to setRating. Any other id returns false
        // and changes nothing.
        if (variableId == 67) {
            return setRating(variable);
        }
        return false;
    }

    @Override
    public final void updateItem() {}

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. executeBindings() tests it together with the rating bit 0x2
                // under the mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setRating(Object variable) {
        // Any other type throws ClassCastException. Null is accepted and blanks the texts on the
        // next executeBindings().
        this.rating = (ResultMyRating) variable;
        // Bit 0x2 marks the rating as changed. OR-ing it in keeps any pending full-refresh bit
        // 0x4, so neither is lost before the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 67, the same id that setVariable accepts, and then
        // schedules the pass that reads the new value.
        notifyPropertyChanged(67);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A setRating that arrives while views
        // are being written therefore sets a fresh bit and causes another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass works from a single rating
        // reference.
        ResultMyRating rating = this.rating;
        java.lang.String vehicleText = null;
        java.lang.String starsText = null;
        java.lang.String loadingCity = null;
        java.lang.String destinationCity = null;
        java.lang.String username = null;
        java.lang.String name = null;
        java.lang.String userAvatar = null;

        if ((dirtyFlags & 0x6L) != 0) {
                LoadMyRating load = null;
                java.lang.Integer ratingStars = null;
                DriverMyRating driver = null;

                // With no rating, load, stars and driver all stay null, so every text below ends
                // up null and the star count falls back to 0.
                if (rating != null) {
                    // read rating.load
                    load = rating.getLoad();
                    // read rating.stars
                    ratingStars = rating.getStars();
                    // read rating.driver
                    driver = rating.getDriver();
                }

                java.lang.String vehicle = null;
                java.lang.String barbar = null;
                if (load != null) {
                    loadingCity = load.getLoadingCity();
                    vehicle = load.getVehicle();
                    barbar = load.getBarbar();
                    destinationCity = load.getDestinationCity();
                }

                // A missing star value becomes 0. For example, 4 stays 4 and null gives 0.
                int stars = ratingStars == null ? 0 : ratingStars.intValue();

                if (driver != null) {
                    username = driver.getUsername();
                    name = driver.getName();
                    userAvatar = driver.getProfileImage();
                }

                // %S upper-cases each argument and prints null as NULL. A vehicle of truck and a
                // barbar of box give TRUCK - BOX, and two nulls give NULL - NULL.
                vehicleText = String.format("%S - %S", vehicle, barbar);
                // The count is turned into text here and parsed back to a float for the bar, so 4
                // becomes "4" and then 4.0.
                starsText = String.valueOf(stars);

            // Prefixes the profile image name with the fixed files path before the result goes to
            // the image loader.
            userAvatar = ImageUrlHelper.concat("https://files.example/parse/files/APP_ID/", userAvatar);
        }
        // This block tests the same mask 0x6 as the block above, so starsText and the other values
        // are always computed before they are used here.
        if ((dirtyFlags & 0x6L) != 0) {

                BindingAdapters.loadImage(this.avatarImage, userAvatar);
                if (this.ratingBar != null) {

			this.ratingBar.setRating(java.lang.Float.parseFloat(starsText));
                }
                // Each text goes to its view regardless of the view's name. nameText shows the
                // destination city, commentText the loading city, dateText the username, titleText
                // the driver name and countText the vehicle line.
                TextViewBindingAdapter.setText(this.nameText, destinationCity);
                TextViewBindingAdapter.setText(this.commentText, loadingCity);
                TextViewBindingAdapter.setText(this.dateText, username);
                TextViewBindingAdapter.setText(this.titleText, name);
                TextViewBindingAdapter.setText(this.countText, vehicleText);

        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


}
