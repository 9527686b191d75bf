/*
 * Binds the drivers request screen, tying back and retry clicks, pull-to-refresh and the refresh
 * spinner to a host activity and a view model. The constructor maps the views, builds three
 * listener objects with distinct ids and calls invalidateAll. setModel and setHost store their
 * inputs and mark dirty bits, and executeBindings reads the view model's observable loading flag
 * and attaches the listeners only on a full invalidation. Changes to the view model or its loading
 * flag arrive through onFieldChange and set bits that schedule another pass, while the listener
 * callbacks read the host at the moment of each event.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.driversRequest.DriversRequestActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import driverrequest.DriversRequestViewModel;

import callback.ClickListener;
import callback.RefreshListener;

/**
 * Acts as the target for both click and refresh callbacks, which are routed by the id each
 * listener was built with.
 */
public final class DriversRequestBinding2 extends DriversRequestBinding implements ClickListener.ClickHandler,
        RefreshListener.RefreshCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_id, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.error_layout, 6);
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.lnr_empty_view, 9);
        sViewsWithIds.put(R.id.img_line, 10);
        sViewsWithIds.put(R.id.txtFirst, 11);
        sViewsWithIds.put(R.id.recycler, 12);
    }

    /**
     * Built in the constructor with ids 2 and 1; onClick switches on those ids, and the refresh
     * listener uses id 3.
     */
    public final ClickListener callbackTwo;
    public final ClickListener callbackOne;
    public final RefreshListener refreshListener;

    /**
     * Bits: 0x1 view model set or changed, 0x2 loading state changed, 0x4 host set, 0x8 full
     * invalidation.
     */
    public long mDirtyFlags;

    public DriversRequestBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private DriversRequestBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // Slots 1 to 3 hold the back image, retry button and refresh layout, which have no entry
        // in the id table; the other indices follow sViewsWithIds.
        super(bindingComponent, root, (MaterialButton) objs[2],
                (RelativeLayout) objs[6], (ImageView) objs[1],
                (LinearLayout) objs[9], (LottieAnimationView) objs[5],
                (RecyclerView) objs[12], (SwipeRefreshLayout) objs[3]);

        mDirtyFlags = -1L;

        this.btnRetry.setTag(null);
        this.imgBack.setTag(null);
        ((LinearLayout) objs[0]).setTag(null);
        this.swipeRefresh.setTag(null);

        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);
        callbackTwo = new ClickListener(this, 2);
        callbackOne = new ClickListener(this, 1);
        refreshListener = new RefreshListener(this, 3);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean refreshLoading;

        synchronized (this) {
            // The bits are copied and cleared under the lock, so changes marked during this pass
            // schedule a fresh one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ObservableBoolean loadingState = null;
        DriversRequestViewModel driverRequestVM = this.viewModel;

        // Mask 11 is 0x8 | 0x2 | 0x1, meaning a new model, a loading change or a full
        // invalidation. After setModel only 0x1 is set: 1 & 11 = 1, so the flag is reread, but 1 &
        // 8 = 0, so the listeners are left as they are.
        if ((dirtyFlags & 11L) != 0L) {

            if ((driverRequestVM != null)) {

                loadingState = driverRequestVM.bindings;

            }
            // Re-registers slot 1 on the current flag object, or drops it when the flag is null,
            // so later toggles call onFieldChange with local id 1.
            this.updateRegistration(1, loadingState);

            if (loadingState != null) {

                refreshLoading = loadingState.get();
            } else {

                refreshLoading = false;
            }
        } else {

            refreshLoading = false;
        }

        // The listeners never change, so they are set only on a full invalidation, which the
        // constructor triggers.
        if ((dirtyFlags & 8L) != 0L) {

            this.btnRetry.setOnClickListener(this.callbackTwo);
            this.imgBack.setOnClickListener(this.callbackOne);
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }

        if ((dirtyFlags & 11L) != 0L) {

            this.swipeRefresh.setRefreshing(refreshLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in; 8 & 11 and 8 & 8 are both nonzero, so
            // the next pass does all of its work.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered in setModel and slot 1 in executeBindings.
                return onChangeViewModel((DriversRequestViewModel) object, fieldId);
            case 1:
                return onChangeViewModelLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for the handled field ids, telling the caller a rebind is needed; other
     * ids are ignored.
     */
    private boolean onChangeViewModel(DriversRequestViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // This property id marks only the loading state dirty, not the whole model.
            case 78: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(ObservableBoolean baseVM_loadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setHost(DriversRequestActivity host) {

        this.activity = host;
        synchronized (this) {
            // No mask in executeBindings tests 0x4; the host is read by the listeners when an
            // event fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setModel(DriversRequestViewModel model) {
        // Registers the model in slot 0 before storing it, so its property changes reach
        // onChangeViewModel.
        this.updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {

                // A null host turns the click into a no-op.
                DriversRequestActivity activity = this.activity;

                boolean activityNotNull = activity != null;
                if (activityNotNull) {

                    activity.finish();
                }
                break;
            }
            case 2: {

                DriversRequestActivity activity = this.activity;

                boolean activityNotNull = activity != null;
                if (activityNotNull) {

                    activity.adapter.retry();
                }
                break;
            }
        }
    }

    @Override
    public final void onRefresh() {
        DriversRequestActivity activity = this.activity;

        boolean activityNotNull = activity != null;
        if (activityNotNull) {

            // Pull-to-refresh reloads through the activity; the spinner then follows the view
            // model's loading flag on the next pass.
            activity.loadDrivers();
        }
    }

}
