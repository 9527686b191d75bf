/*
 * Binds a rating list item to a RatingDriverResult, filling an image and five text views from the
 * result's load and driver parts. It also wires two buttons whose clicks start network calls
 * through the current RatingViewHolder. setItem() and setViewModel() store their values, set dirty
 * bits and request a rebind. executeBindings() clears the bits and, when the driver bit or the
 * full-rebind bit is set, recomputes every shown value, treating null parts as null text.
 * onClick() routes by source id: id 2 fetches viewpoints and id 1 sends the rating's id to
 * removeOwnerComments, each behind a non-cancelable progress dialog, with results delivered on the
 * main thread.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.request.ReqRemoveRate;
import co.caldefen.loadowner.data.network.response.RatingDriverDriver;
import co.caldefen.loadowner.data.network.response.RatingDriverLoad;
import co.caldefen.loadowner.data.network.response.RatingDriverResult;
import co.caldefen.loadowner.data.network.service.ServiceApi;
import co.caldefen.loadowner.utils.CircleImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import progress.ProgressDialog;
import app.callback2.ScreenActionHandler;
import app.callback2.RetryCallback;
import callback.ClickListener;
import rating.RatingDriverAdapter.RatingViewHolder;
import rating.RatingViewPointHandler;
import app.viewmodels.ErrorToastHandler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.ImageUrlHelper;

import java.util.Objects;

/**
 * Dirty bits: 0x1 means the view holder, 0x2 the driver, and 0x4 a full rebind from invalidateAll(). Only 0x2
 * and 0x4 rebind views, and the view holder is read only at click time.
 */
public final class RatingDriverBinding2 extends RatingDriverBinding implements ClickListener.ClickHandler {
    /**
     * Slots 9 and 10 are views found only by id; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public long mDirtyFlags = -1L;
    
    /**
     * The button from slot 7; it gets mCallback1 (source id 1) on a full rebind.
     */
    public final MaterialButton mboundView1;
    
    public final ClickListener mCallback1;
    
    /**
     * Source id 2, attached to submitButton on a full rebind.
     */
    public final ClickListener mCallback2;
    
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.parent_layout, 9);
        sparseIntArray.put(R.id.parent_btn, 10);
        sViewsWithIds = sparseIntArray;
    }
    
    public RatingDriverBinding2(DataBindingComponent bindingComponent, View root) {
        // 11 slots, because index 10 is the highest used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    
    private RatingDriverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton)bindings[8], (CircleImageView)bindings[1], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[5],
                (TextView)bindings[3], (TextView)bindings[2], (AppCompatTextView)bindings[6]);
        this.submitButton.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.mboundView1 = (MaterialButton)bindings[7];
        this.mboundView1.setTag(null);
        this.driverImage.setTag(null);
        this.driverName.setTag(null);
        this.driverPlate.setTag(null);
        this.ratingLabel.setTag(null);
        this.commentLabel.setTag(null);
        this.dateLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Schedules the first pass with bit 0x4, which attaches both click listeners built just
        // above.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        } 
        RatingDriverResult ratingDriverResult = this.driver;
        // 0x6 is 0x2 | 0x4, so values are recomputed after setItem() or a full rebind. Bit 0x1 on
        // its own, from setViewModel(), skips this whole block.
        long driverDirty = flags & 0x6L;
        String profileImage = null;
        String destinationCity;
        String loadingCity;
        String name;
        String username;
        String vehicleText;
        if (driverDirty != 0L) {
            RatingDriverLoad ratingDriverLoad;
            RatingDriverDriver ratingDriverDriver;
            // A null result leaves both parts null, so every text set below becomes null.
            if (ratingDriverResult != null) {
                ratingDriverLoad = ratingDriverResult.getRatingDriverLoad();
                ratingDriverDriver = ratingDriverResult.getRatingDriverDriver();
            } else {
                ratingDriverDriver = null;
                ratingDriverLoad = null;
            } 
            String vehicle;
            String barbar;
            if (ratingDriverLoad != null) {
                vehicle = ratingDriverLoad.getVehicle();
                destinationCity = ratingDriverLoad.getDestinationCity();
                barbar = ratingDriverLoad.getBarbar();
                loadingCity = ratingDriverLoad.getLoadingCity();
            } else {
                loadingCity = null;
                vehicle = null;
                destinationCity = null;
                barbar = null;
            } 
            if (ratingDriverDriver != null) {
                username = ratingDriverDriver.getUsername();
                profileImage = ratingDriverDriver.getProfileImage();
                name = ratingDriverDriver.getName();
            } else {
                // profileImage keeps its null starting value when the driver part is null.
                username = null;
                name = null;
            } 
            // %S upper-cases each argument and prints a null argument as NULL. For example,
            // vehicle "a" and barbar "b" give "A - B", and two nulls give "NULL - NULL".
            vehicleText = String.format("%S - %S", vehicle, barbar);
            // Passes the base URL and the image path to ImageUrlHelper.concat; its result is the
            // address that loadImage receives below.
            profileImage = ImageUrlHelper.concat("https://files.example/parse/files/YOUR_PARSE_APP_ID/", profileImage);
        } else {
            username = null;
            loadingCity = null;
            vehicleText = null;
            destinationCity = null;
            name = null;
        } 
        // The callbacks are final and never change, so they are attached only on a full rebind.
        if ((flags & 0x4L) != 0L) {
            this.submitButton.setOnClickListener(this.mCallback2);
            this.mboundView1.setOnClickListener(this.mCallback1);
        } 
        if (driverDirty != 0L) {
            BindingAdapters.loadImage(this.driverImage, profileImage);
            TextViewBindingAdapter.setText(this.driverName, destinationCity);
            TextViewBindingAdapter.setText(this.driverPlate, loadingCity);
            TextViewBindingAdapter.setText(this.ratingLabel, username);
            TextViewBindingAdapter.setText(this.commentLabel, name);
            TextViewBindingAdapter.setText(this.dateLabel, vehicleText);
        } 
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 67 stores the driver and 63 the view holder; any other id is not part of this layout and
        // returns false.
        if (67 == variableId) {
            return setItem(variable);
        } else if (63 == variableId) {
            setViewModel((RatingViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean setItem(Object driver) {
        // The cast throws ClassCastException when the object is not a RatingDriverResult; null
        // passes through and clears the shown values on the next pass.
        this.driver = (RatingDriverResult)driver;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(67);
        requestRebind();
        return true;
    }
    
    @Override
    public final void setViewModel(RatingViewHolder viewModel) {
        // Bit 0x1 drives no view update; the holder is read only when a button is clicked.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(63);
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        } 
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        } 
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change notices here, so no field change ever asks for a
        // rebind.
        return false;
    }
    
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        RatingViewHolder ratingViewHolder;
        // Case 1 breaks out to the code after the switch; unknown ids return.
        switch (sourceId) {
            default:
                return;
            case 2:
                ratingViewHolder = this.viewModel;
                if (ratingViewHolder != null) {
                    Objects.requireNonNull(ratingViewHolder);
                    // Each click builds its own API service, progress dialog and disposable
                    // container.
                    ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
                    CompositeDisposable disposables = new CompositeDisposable();
                    ProgressDialog progressDialog = new ProgressDialog();
                    progressDialog.message = "\u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...";
                    progressDialog.setCancelable(false);
                    if (!progressDialog.isAdded()) {
                        // The clicked view's context must be a FragmentActivity, or this cast
                        // throws before any request is made.
                        progressDialog.show(((androidx.fragment.app.FragmentActivity) callbackArg_0.getContext()).getSupportFragmentManager(), "progress_fragment");
                    } 
                    // Runs the request on an io thread and delivers the result on the main thread.
                    // RatingViewPointHandler receives the holder, dialog, view, container and API,
                    // and ScreenActionHandler, given the value 2, receives errors.
                    disposables.add(api.getDriverViewpoints().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RatingViewPointHandler(ratingViewHolder, progressDialog, callbackArg_0, disposables, api),
                                    new ScreenActionHandler(progressDialog, callbackArg_0, 2)));
                } 
                return;
            case 1:
                break;
        } 
        ratingViewHolder = this.viewModel;
        if (ratingViewHolder != null) {
            Objects.requireNonNull(ratingViewHolder);
            ServiceApi api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
            ProgressDialog progressDialog = new ProgressDialog();
            progressDialog.message = "\u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f...";
            progressDialog.setCancelable(false);
            if (!progressDialog.isAdded()) {
                progressDialog.show(((androidx.fragment.app.FragmentActivity) callbackArg_0.getContext()).getSupportFragmentManager(), "progress_fragment");
            } 
            // Sends a one-element array holding the rating's id. Success goes to RetryCallback and
            // errors to ErrorToastHandler, and both are given the dialog.
            Disposable disposable = api.removeOwnerComments(new ReqRemoveRate(new String[] { ratingViewHolder.rating.getId() }))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RetryCallback(ratingViewHolder, progressDialog, 1),
                            new ErrorToastHandler(ratingViewHolder, progressDialog, callbackArg_0));
            // Disposes the subscription once the clicked view leaves the window. The listener
            // removes itself first, so it runs only once for each click.
            callbackArg_0.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    disposable.dispose();
                }
            });
            // The subscription goes into a fresh holder rather than a shared container
            new CompositeDisposable().add(disposable);
        } 
    }
}
