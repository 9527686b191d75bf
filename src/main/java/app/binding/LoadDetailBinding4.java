/*
 * Binds a load-detail screen by mapping the inflated layout's views, copying text and colours from
 * a LoadDetailViewModel into them, and routing four click targets back to the activity or view
 * model. Setters and observed property changes OR bits into dirtyFlags under the instance lock and
 * call requestRebind(). executeBindings() then takes and clears the flags, recomputes only the
 * strings whose bits are set and writes them to their views. The included map toolbar binding is
 * invalidated, checked for pending work and executed along with this one.
 */
package app.binding;

import android.content.Intent;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;
import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;
/* Left out of the build: the edit-load screen (see README)
import co.caldefen.loadowner.ui.editload.EditLoadActivity;
*/
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailViewModel;
/* Left out of the build: the SMS-sender screen (see README)
import co.caldefen.loadowner.ui.smssender.SmsSenderActivity;
*/

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.button.MaterialButton;

import org.osmdroid.views.MapView;

import callback.ClickListener;
import util.ErrorParser;

/**
 * Adds fields for the four views not held by LoadDetailBinding3 and the four click listeners, and
 * implements ClickHandler so each listener reports back to onClick with its number.
 */
public final class LoadDetailBinding4 extends LoadDetailBinding3 implements ClickListener.ClickHandler {

    /**
     * Both tables are filled once in the static block and shared by every instance; mapBindings
     * reads them to place views into the 42-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final ClickListener editClickListener;
    public final ClickListener deleteClickListener;
    public final TextView requestsCountText;
    public final TextView statusText2;
    public final TextView vehicleText;
    public final TextView descriptionText;
    public final ClickListener smsClickListener;
    public final ClickListener requestsClickListener;
    // Each bit marks a changed property; 0x10000 requests a full rebind.
    public long dirtyFlags = -1L;

    static {

        // 42 is the size of the view array; slot 1, the toolbar layout, holds the included
        // load_detail_map_toolbar binding, which is placed in slot 16.
        INCLUDES = new ViewDataBinding.IncludedLayouts(42);
        INCLUDES.setIncludes(1, new String[]{"load_detail_map_toolbar"}, new int[]{16}, new int[]{R.layout.load_detail_map_toolbar});
        // Views without bound expressions are found by id and stored in slots 17 to 41; the
        // constructor's casts read these same slots, so a slot changed here must change there too.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.loading_map, 17);
        VIEW_IDS.put(R.id.loading, 18);
        VIEW_IDS.put(R.id.rlt_map, 19);
        VIEW_IDS.put(R.id.map, 20);
        VIEW_IDS.put(R.id.shadow, 21);
        VIEW_IDS.put(R.id.lnr_reject_load, 22);
        VIEW_IDS.put(R.id.txt_title, 23);
        VIEW_IDS.put(R.id.rl_load_sent, 24);
        VIEW_IDS.put(R.id.img_city, 25);
        VIEW_IDS.put(R.id.txt_load_sent, 26);
        VIEW_IDS.put(R.id.lnr_price, 27);
        VIEW_IDS.put(R.id.lnr_load_location, 28);
        VIEW_IDS.put(R.id.imageView, 29);
        VIEW_IDS.put(R.id.txt_hamkar, 30);
        VIEW_IDS.put(R.id.img_2, 31);
        VIEW_IDS.put(R.id.txt_request, 32);
        VIEW_IDS.put(R.id.view, 33);
        VIEW_IDS.put(R.id.img_interview, 34);
        VIEW_IDS.put(R.id.img_3, 35);
        VIEW_IDS.put(R.id.txt_sms, 36);
        VIEW_IDS.put(R.id.view_sms, 37);
        VIEW_IDS.put(R.id.img_sms, 38);
        VIEW_IDS.put(R.id.lnr_warning, 39);
        VIEW_IDS.put(R.id.txt_warning, 40);
        VIEW_IDS.put(R.id.lnr, 41);
    }

    public LoadDetailBinding4(DataBindingComponent bindings, View rootView) {
        // The views are mapped once and handed to the main constructor.
        this(bindings, rootView, mapBindings(bindings, rootView, 42, INCLUDES, VIEW_IDS));
    }

    private LoadDetailBinding4(DataBindingComponent bindings, View rootView, Object[] views) {

        // Each cast reads a fixed slot, e.g. slot 16 is the included toolbar binding, slot 20 the
        // MapView and slot 0 the root layout.
        super(bindings, rootView, (MaterialButton) views[14], (MaterialButton) views[15], (LoadDetailBinding) views[16], (LinearLayout) views[22], (RelativeLayout) views[17], (MapView) views[20], (LinearLayout) views[10], (RelativeLayout) views[19], (LinearLayout) views[12], (TextView) views[7], (TextView) views[4], (TextView) views[30], (TextView) views[3], (TextView) views[5], (TextView) views[6], (TextView) views[2], (Toolbar) views[1]);

        // Tags on bound views are cleared once mapping is done; every bound view below is cleared
        // the same way.
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        // The included toolbar binding is registered as a child only when mapping produced one.
        ViewDataBinding includedBinding = this.mapToolbar;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        ((RelativeLayout) views[0]).setTag(null);
        this.requestsCountText = (TextView) views[11];
        this.requestsCountText.setTag(null);
        this.statusText2 = (TextView) views[13];
        this.statusText2.setTag(null);
        this.vehicleText = (TextView) views[8];
        this.vehicleText.setTag(null);
        this.descriptionText = (TextView) views[9];
        this.descriptionText.setTag(null);
        this.requestsLayout.setTag(null);
        this.smsLayout.setTag(null);
        this.viewsText.setTag(null);
        this.destinationText.setTag(null);
        this.loadingText.setTag(null);
        this.driverSafiText.setTag(null);
        this.safiTypeText.setTag(null);
        this.rejectionReasonText.setTag(null);
        this.toolbar.setTag(null);

        // Storing itself on the root under R.id.dataBinding lets the data binding library return
        // this object for that root view.
        rootView.setTag(R.id.dataBinding, this);

        // The numbers 1 to 4 are the ids onClick switches on: 1 requests, 2 SMS, 3 delete, 4 edit.
        this.requestsClickListener = new ClickListener(this, 1);
        this.editClickListener = new ClickListener(this, 4);
        this.smsClickListener = new ClickListener(this, 2);
        this.deleteClickListener = new ClickListener(this, 3);

        // Replaces the initial all-ones flags with the full-rebind bit so the first executeBindings() pass binds
        // everything.
        invalidateAll();
    }

    /**
     * Each case reads the current activity or view model field and does nothing when it is null,
     * so clicks before setActivity or setViewModel have no effect.
     */
    @Override
    public final void onClick(int id, View view) {
        LatLng location;
        switch (id) {
            case 1:

                LoadDetailActivity activity = this.activity;
                // The byte comparison is only a null test on the activity.
                if ((activity != null ? (byte) 1 : (byte) 0) != 0) {

                    String count = activity.viewModel.getRequestsCount();
                    // The count is compared as a string with "0", so a count of 0 only shows a
                    // snackbar, while any other value, e.g. "3", opens DriversRequestActivity with
                    // the load's object id and hamkar flag as extras.
                    if (count.equals(String.valueOf(0))) {
                        ErrorParser.makeSnackbar(activity.binding.getRoot(), activity, "برای بار شما درخواستی ثبت نشده است.")
                                .show();

                    } else {
                        String loadId = activity.loadItem.getObjectId();
                        Boolean isHamkar = activity.loadItem.isHamkarLoad();
                        Intent intent = new Intent(activity, DriversRequestActivity.class);
                        intent.putExtra("loadId", loadId);
                        intent.putExtra("isHamkar", isHamkar);
                        activity.startActivity(intent);
                    }
                }
                return;
            case 2:

                LoadDetailActivity activity2 = this.activity;
                if ((activity2 != null ? (byte) 1 : (byte) 0) != 0) {

                    // When the view model reports that the owner already sent an SMS, a snackbar
                    // says so.
                    if (!activity2.viewModel.isOwnerSendSms()) {

                        /* Left out of the build with the SMS-sender screen (see README)
                        location = new LatLng(activity2.leftAction.latitude, activity2.leftAction.longitude);
                        String vehicle = activity2.viewModel.getVehicle();
                        String weight = activity2.viewModel.getBarbar();
                        String firstCity = activity2.viewModel.getLoadingCity();
                        String lastCity = activity2.viewModel.getDestinationCity();
                        String loadId2 = activity2.loadItem.getObjectId();
                        Intent intent2 = new Intent(activity2, SmsSenderActivity.class);
                        // These extra keys are what the receiving activity gets; renaming one
                        // changes what it reads.
                        intent2.putExtra("location", location);
                        intent2.putExtra("vehicle", vehicle);
                        intent2.putExtra("barbar", weight);
                        intent2.putExtra("loadingCity", firstCity);
                        intent2.putExtra("destinationCity", lastCity);
                        intent2.putExtra("loadId", loadId2);
                        activity2.startActivity(intent2);
                        */
                    } else {
                        ErrorParser.makeSnackbar(activity2.binding.getRoot(), activity2, "شما برای این بار قبلا پیامک ارسال کردید.").show();

                    }
                }
                return;
            case 3:

                // Delete goes straight to the view model; no confirmation is asked here.
                LoadDetailViewModel viewModel = this.viewModel;
                if ((viewModel != null ? (byte) 1 : (byte) 0) != 0) {
                    viewModel.deleteLoad();
                    return;
                }
                return;
            case 4:

                LoadDetailActivity activity3 = this.activity;
                if ((activity3 != null ? (byte) 1 : (byte) 0) != 0) {

                    ResultLoadItem loadItem = activity3.loadItem;
                    String collection = activity3.collection;


                    /* Left out of the build with the edit-load screen (see README)
                    Intent intent3 = new Intent(activity3, EditLoadActivity.class);
                    // The edit screen receives the whole load item plus its collection name.
                    intent3.putExtra("loadItem", loadItem);
                    intent3.putExtra("collection", collection);
                    activity3.startActivity(intent3);
                    */

                    return;
                }
                return;
            // Unknown ids are ignored.
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Flags are read and zeroed under the same lock the setters use, so a change arriving
        // while views are written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are copied to locals once so every branch below sees the same activity and view
        // model.
        LoadDetailActivity loadDetailActivity = this.activity;
        LoadDetailViewModel loadDetailViewModel = this.viewModel;
        String vehicleInfo;
        String destination;
        String driverSafi;
        String description;
        String views;
        String status;
        int statusColor;
        String requestsCount;
        String loading;
        String safiType;
        String rejectionReason;
        // 0x1fffa covers bit 0x2 and bits 0x8 to 0x10000 but not 0x1 or 0x4, so a pass triggered
        // only by setActivity calls no view-model getter and leaves every string null.
        if ((dirty & 0x1fffaL) != 0L) {
            // Mask 0x11802 is bit 0x2 (whole view model), 0x800 (field 97), 0x1000 (field 5) and
            // the full-rebind bit; %S upper-cases and prints null as NULL, so a null vehicle and
            // barbar give (NULL - NULL).
            if ((dirty & 0x11802L) != 0L) {
                String vehicle;
                String barbar;
                if (loadDetailViewModel != null) {
                    vehicle = loadDetailViewModel.getVehicle();
                    barbar = loadDetailViewModel.getBarbar();
                } else {
                    vehicle = null;
                    barbar = null;
                }
                vehicleInfo = String.format("(%S - %S)", vehicle, barbar);
            } else {
                vehicleInfo = null;
            }
            // Fields 19 and 18 set 0x40 and 0x80, which together with 0x2 and 0x10000 give mask
            // 0x100c2.
            if ((dirty & 0x100c2L) != 0L) {
                String destinationOstan;
                String destinationCity;
                if (loadDetailViewModel != null) {
                    destinationOstan = loadDetailViewModel.getDestinationOstan();
                    destinationCity = loadDetailViewModel.getDestinationCity();
                } else {
                    destinationOstan = null;
                    destinationCity = null;
                }
                destination = String.format("%S - %S", destinationOstan, destinationCity);
            } else {
                destination = null;
            }
            // driverSafi and description are not formatted, so with no view model they stay null,
            // which a TextView shows as empty.
            driverSafi = (dirty & 0x10102L) != 0L && loadDetailViewModel != null ? loadDetailViewModel.getDriverSafi() : null;
            description = (dirty & 0x12002L) != 0L && loadDetailViewModel != null ? loadDetailViewModel.getDescription() : null;
            // Unlike the two lines above, views is formatted even with no view model, giving NULL
            // followed by the label.
            views = (dirty & 0x10402L) != 0L
                    ? String.format("%S  %S", loadDetailViewModel != null ? loadDetailViewModel.getViews() : null,
                    "بازدید کننده") : null;
            // Field 56 sets 0x8000, so the SMS status uses mask 0x18002; with no view model
            // ownerSendSms is false.
            long smsDirty = dirty & 0x18002L;
            if (smsDirty != 0L) {
                boolean ownerSendSms;
                if (loadDetailViewModel != null) {
                    ownerSendSms = loadDetailViewModel.isOwnerSendSms();
                } else {
                    ownerSendSms = false;
                }
                if (smsDirty != 0L) {
                    if (ownerSendSms) {
                        dirty = dirty | 0x40000L | 0x100000L;
                    } else {
                        dirty = dirty | 0x20000L | 0x80000L;
                    }
                }
                // A sent SMS shows the done label in green #0D8D41; otherwise the text is empty
                // and the colour is #E54B4A.
                status = ownerSendSms ? "انجام شد" : "";
                statusColor = Color.parseColor(ownerSendSms ? "#0D8D41" : "#E54B4A");
            } else {
                status = null;
                statusColor = 0;
            }
            // Loading text depends on fields 42 and 41, bits 0x10 and 0x20.
            if ((dirty & 0x10032L) != 0L) {
                String loadingOstan;
                String loadingCity;
                if (loadDetailViewModel != null) {
                    loadingOstan = loadDetailViewModel.getLoadingOstan();
                    loadingCity = loadDetailViewModel.getLoadingCity();
                } else {
                    loadingOstan = null;
                    loadingCity = null;
                }
                loading = String.format("%S - %S", loadingOstan, loadingCity);
            } else {
                loading = null;
            }
            // Field 64 sets bit 0x8, so the rejection reason uses mask 0x1000a.
            if ((dirty & 0x1000aL) != 0L) {
                rejectionReason = String.format("دلیل رد : %S ",
                        loadDetailViewModel != null ? loadDetailViewModel.getRejectionReason() : null);
            } else {
                rejectionReason = null;
            }
            // Field 66 sets 0x4000; a change reported for field 66 alone makes dirty 0x4000, which
            // passes 0x1fffa and 0x14002, so only requestsCountText is recomputed and written.
            requestsCount = (dirty & 0x14002L) != 0L
                    ? String.format("( تعداد درخواست ها : %S )",
                    loadDetailViewModel != null ? loadDetailViewModel.getRequestsCount() : null) : null;
            safiType = (dirty & 0x10202L) != 0L && loadDetailViewModel != null ? loadDetailViewModel.getSafiType() : null;
        } else {
            // These defaults are never written to a view, since every write below is guarded by a
            // mask lying inside 0x1fffa.
            loading = null;
            requestsCount = null;
            safiType = null;
            vehicleInfo = null;
            destination = null;
            driverSafi = null;
            description = null;
            rejectionReason = null;
            views = null;
            status = null;
            statusColor = 0;
        }
        // Listeners never change, so they are attached only on a full rebind, which
        // invalidateAll() in the constructor ensures for the first pass.
        if ((dirty & 0x10000L) != 0L) {
            this.deleteButton.setOnClickListener(this.deleteClickListener);
            this.editButton.setOnClickListener(this.editClickListener);
            this.requestsLayout.setOnClickListener(this.requestsClickListener);
            this.smsLayout.setOnClickListener(this.smsClickListener);
        }
        // The toolbar gets the activity on bit 0x4 from setActivity or on a full rebind.
        if ((dirty & 0x10004L) != 0L) {
            this.mapToolbar.setActivity(loadDetailActivity);
        }
        // Each write tests the same mask used to compute its value, so a view is written only when
        // its value was recomputed.
        if ((dirty & 0x14002L) != 0L) {
            TextViewBindingAdapter.setText(this.requestsCountText, requestsCount);
        }
        if ((dirty & 0x18002L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText2, status);
            this.statusText2.setTextColor(statusColor);
        }
        if ((dirty & 0x11802L) != 0L) {
            TextViewBindingAdapter.setText(this.vehicleText, vehicleInfo);
        }
        if ((dirty & 0x12002L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirty & 0x10402L) != 0L) {
            TextViewBindingAdapter.setText(this.viewsText, views);
        }
        if ((dirty & 0x100c2L) != 0L) {
            TextViewBindingAdapter.setText(this.destinationText, destination);
        }
        if ((dirty & 0x10032L) != 0L) {
            TextViewBindingAdapter.setText(this.loadingText, loading);
        }
        if ((dirty & 0x10102L) != 0L) {
            TextViewBindingAdapter.setText(this.driverSafiText, driverSafi);
        }
        if ((dirty & 0x10202L) != 0L) {
            TextViewBindingAdapter.setText(this.safiTypeText, safiType);
        }
        if ((dirty & 0x1000aL) != 0L) {
            TextViewBindingAdapter.setText(this.rejectionReasonText, rejectionReason);
        }
        // The included toolbar binding runs its own pending bindings after this one's views are
        // written.
        executeBindingsOn(this.mapToolbar);
    }

    /**
     * Work is pending if any bit is set here or the included toolbar has work; the toolbar is
     * checked outside the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mapToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Writing 0x10000 instead of OR-ing drops single-property bits, which the full-rebind
            // bit makes redundant since every view mask contains it.
            this.dirtyFlags = 65536L;
        }

        // The toolbar is invalidated too so it rebinds in the same pass.
        this.mapToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Called with a local slot (0 the toolbar binding, 1 the view model) and a property id; true
     * means the change set a bit, false means it was ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                LoadDetailBinding toolbarBinding = (LoadDetailBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                LoadDetailViewModel loadDetailViewModel = (LoadDetailViewModel) obj;
                // Field id 0 sets 0x2, the same bit setViewModel sets; every view-model mask
                // includes it, so all text views refresh.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                } else if (fieldId == 64) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    return true;
                } else if (fieldId == 42) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                    }
                    return true;
                } else if (fieldId == 41) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20;
                    }
                    return true;
                } else if (fieldId == 19) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40;
                    }
                    return true;
                } else if (fieldId == 18) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80;
                    }

                    return true;
                } else if (fieldId == 24) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100;
                    }
                    return true;
                } else if (fieldId == 68) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200;
                    }

                    return true;
                } else if (fieldId == 103) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400;
                    }

                    return true;
                } else if (fieldId == 97) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800;
                    }

                    return true;
                } else if (fieldId == 5) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000;
                    }

                    return true;
                } else if (fieldId == 17) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000;
                    }
                    return true;
                } else if (fieldId == 66) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000;
                    }

                    return true;
                } else if (fieldId != 56) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000;
                    }

                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public final void setActivity(LoadDetailActivity activity) {
        // Sets bit 0x4, which only the toolbar update in executeBindings() tests.
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        // Variable id 1 is the id setVariable maps to setActivity.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(LoadDetailViewModel viewModel) {
        // Slot 1 here must match case 1 in onFieldChange().
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 40 is the variable id setVariable uses for the view model.
        notifyPropertyChanged(40);
        requestRebind();
    }

    /**
     * Routes variable ids 1 and 40 to the typed setters; any other id returns false, and a value
     * of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1: setActivity((LoadDetailActivity) variable); return true;
            case 40: setViewModel((LoadDetailViewModel) variable); return true;
        }
        return false;
    }
}
