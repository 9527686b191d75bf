/*
 * Binding for a coworker list row: it shows a ResultItem's city and LivingOstan, username, name,
 * vehicle and image, swapping any "-" value for fixed placeholder text, and wires btnAccept to
 * dial the coworker and btnReject to open a delete confirmation dialog. executeBindings reads the
 * item and dirty bits, derives the display strings, then pushes them to the views; the buttons get
 * listeners only on a full rebind. Clicks read the presenter at click time, so they need
 * setPresenter, reached through setVariable id 100.
 */
package app.binding;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog2.AskDeleteDialog;
import app.coworker.CoworkerListener;
import coworker.ui.CoworkerClickListener;
import coworker.ui.CoworkerFragment2;
import coworker.ui.CoworkerListAdapter;
import coworker.ui.RemoveCoworkerListener;
import co.caldefen.loadowner.data.network.response.ProfileImage;
import co.caldefen.loadowner.data.network.response.ResultItem;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

public final class ProfileItemBinding extends ResultItemBinding implements
        callback.ClickListener.ClickHandler {

    /**
     * Only the parent layout is found by id, at slot 8; slots 0 to 7 are the root and tagged
     * views.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(co.caldefen.loadowner.R.id.parent_layout, 8);
    }

    public final android.widget.TextView mboundView3;
    /**
     * mCallback4 carries source id 1 (btnAccept) and mCallback5 source id 2 (btnReject), matching
     * the onClick branches.
     */
    public final callback.ClickListener mCallback5;
    public final callback.ClickListener mCallback4;

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[5],
                (AppCompatTextView) bindings[6], (CircleImageView) bindings[1], (TextView) bindings[2],
                (AppCompatTextView) bindings[7]);
        this.btnAccept.setTag(null);
        this.btnReject.setTag(null);
        this.txtName.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Slot 3 is not passed to the base, so this class keeps it and shows the username in it.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.profileImg.setTag(null);
        this.txtDate.setTag(null);
        this.txtPrice.setTag(null);
        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);
        mCallback5 = new callback.ClickListener(this, 2);
        mCallback4 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; 0x1 marks a new item and 0x2 a new presenter.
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
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 is the item variable and id 100 the presenter; a presenter of another type throws
        // ClassCastException at the cast.
        if (variableId == 15) {
            return setItem(variable);
        }
        if (variableId == 100) {
            setPresenter((CoworkerListAdapter.CoworkerViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean setItem(Object variable) {
        // Any non-null object that is not a ResultItem throws ClassCastException here; null is
        // accepted and leaves every item string null in the next pass.
        this.mItem = (ResultItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
        return true;
    }

    @Override
    public final void setPresenter(CoworkerListAdapter.CoworkerViewHolder Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Setting only the presenter rebinds no view, since executeBindings never tests bit 0x2
        // alone.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving during this pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResultItem item = mItem;
        String itemVehicle;
        String itemLivingCity;
        String itemName;
        String itemUsername;
        String itemLivingOstan;
        String itemImageUrl;
        boolean itemVehicleEqualsDash;
        boolean itemLivingCityEqualsDash;
        boolean itemNameEqualsDash;
        boolean itemUsernameEqualsDash;
        boolean itemLivingOstanEqualsDash;
        // Mask 0x5 is set when the item changed or on a full rebind; only then are the item's
        // strings read.
        if ((dirtyFlags & 0x5L) != 0) {
            ProfileImage itemImage;
            if (item != null) {
                itemVehicle = item.getVehicle();
                itemImage = item.getImage();
                itemLivingCity = item.getLivingCity();
                itemName = item.getName();
                itemUsername = item.getUsername();
                itemLivingOstan = item.getLivingOstan();
            } else {
                itemName = null;
                itemUsername = null;
                itemLivingOstan = null;
                itemLivingCity = null;
                itemVehicle = null;
                itemImage = null;
            }
            // Each check treats null as not a dash, so a null field is shown as it is rather than
            // replaced.
            itemVehicleEqualsDash = itemVehicle != null ? itemVehicle.equals("-") : false;
            itemImageUrl = itemImage != null ? itemImage.getUrl() : null;
            itemLivingCityEqualsDash = itemLivingCity != null ? itemLivingCity.equals("-") : false;
            itemNameEqualsDash = itemName != null ? itemName.equals("-") : false;
            itemUsernameEqualsDash = itemUsername != null ? itemUsername.equals("-") : false;
            itemLivingOstanEqualsDash = itemLivingOstan != null ? itemLivingOstan.equals("-") : false;
            // one flag bit per branch of each "-" check
            if ((dirtyFlags & 0x5L) != 0) {
                // Branch bits record which side of each check applies: 0x8/0x10 vehicle, 0x20/0x40
                // LivingOstan, 0x80/0x100 username, 0x200/0x400 name, 0x800/0x1000 city; only 0x10
                // is tested later.
                dirtyFlags |= itemVehicleEqualsDash ? 0x8L : 0x10L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemLivingCityEqualsDash ? 0x800L : 0x1000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemNameEqualsDash ? 0x200L : 0x400L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemUsernameEqualsDash ? 0x80L : 0x100L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemLivingOstanEqualsDash ? 0x20L : 0x40L;
            }
        } else {
            itemLivingOstanEqualsDash = false;
            itemNameEqualsDash = false;
            itemVehicleEqualsDash = false;
            itemImageUrl = null;
            itemLivingCityEqualsDash = false;
            itemName = null;
            itemUsername = null;
            itemUsernameEqualsDash = false;
            itemLivingOstan = null;
            itemLivingCity = null;
            itemVehicle = null;
        }
        String stringFormat;
        if ((dirtyFlags & 0x5L) != 0) {
            // A "-" value is swapped for fixed text before display; name gets its own fixed text,
            // distinct from the shared one.
            if (itemLivingOstanEqualsDash) {
                itemLivingOstan = "\u0646\u062f\u0627\u0631\u062f";
            }
            if (itemUsernameEqualsDash) {
                itemUsername = "\u0646\u062f\u0627\u0631\u062f";
            }
            if (itemNameEqualsDash) {
                itemName = "\u062f\u0631 \u062c\u0627\u062f\u0647 \u0646\u06cc\u0633\u062a";
            }
            // Example: city "-" with LivingOstan "X" gives the shared placeholder followed by " -
            // X"; with a null item both slots print as null, giving "null - null".
            stringFormat = String.format("%s - %s",
                    itemLivingCityEqualsDash ? "\u0646\u062f\u0627\u0631\u062f" : itemLivingCity, itemLivingOstan);
        } else {
            stringFormat = null;
            itemName = null;
            itemUsername = null;
        }
        // Built only when vehicle is not "-" (bit 0x10); %S upper-cases both values, so vehicle
        // "truck" and barbar "x" give "TRUCK - X".
        String stringFormatVehicleBarbar = (dirtyFlags & 0x10L) != 0
                ? String.format("%S - %S", itemVehicle, item != null ? item.getBarbar() : null)
                : null;
        String vehicleText = (dirtyFlags & 0x5L) != 0
                ? (itemVehicleEqualsDash ? "\u0646\u062f\u0627\u0631\u062f" : stringFormatVehicleBarbar)
                : null;
        // Listeners are attached only on a full rebind; they stay valid across item changes
        // because they read the presenter at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAccept.setOnClickListener(mCallback4);
            this.btnReject.setOnClickListener(mCallback5);
        }
        // City and LivingOstan go to txtName, username to mboundView3, the image URL to profileImg
        // through BindingAdapters.loadImage, name to txtDate and vehicle text to txtPrice.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.txtName, stringFormat);
            TextViewBindingAdapter.setText(this.mboundView3, itemUsername);
            BindingAdapters.loadImage(this.profileImg, itemImageUrl);
            TextViewBindingAdapter.setText(this.txtDate, itemName);
            TextViewBindingAdapter.setText(this.txtPrice, vehicleText);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is btnAccept and source 2 is btnReject; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CoworkerListAdapter.CoworkerViewHolder presenter = mPresenter;
                if (presenter != null) {
                    // The adapter's listener must be a CoworkerFragment2, or the cast below throws
                    // ClassCastException.
                    CoworkerListener listener = presenter.adapter.listener;
                    String coworkerId = presenter.coworkerId;
                    CoworkerFragment2 fragment = (CoworkerFragment2) listener;
                    AskDeleteDialog dialog = fragment.askDeleteDialog;
                    // The dialog is made non-cancelable and shown in the fragment's child fragment
                    // manager with an empty tag, then given a negative listener and a positive one
                    // that removes this coworker by id.
                    dialog.message = "\u0627\u0632 \u062d\u0630\u0641 \u0645\u062e\u0627\u0637\u0628 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f \u061f ";
                    dialog.setCancelable(false);
                    fragment.askDeleteDialog.show(fragment.getChildFragmentManager(), "");
                    AskDeleteDialog shownDialog = fragment.askDeleteDialog;
                    shownDialog.negativeListener = new CoworkerClickListener(fragment, 0);
                    shownDialog.positiveListener = new RemoveCoworkerListener(fragment, coworkerId);
                }
            }
        } else {
            CoworkerListAdapter.CoworkerViewHolder presenter = mPresenter;
            if (presenter != null) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + presenter.phoneNumber));
                presenter.adapter.context.startActivity(intent);
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
