/*
 * Binds a ratings list layout to a RatingFragment, stored in the viewModel field, and a
 * DriversRequestViewModel, stored in the adapter field. The adapter object is observed and
 * supplies the swipe-refreshing state. The fragment receives both the pull-to-refresh and the
 * secondary button click, and each calls subscribeRatings. Setters and field changes set
 * dirtyFlags bits, and executeBindings updates only the views those bits cover.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickListener;
import callback.RefreshListener;

import co.caldefen.loadowner.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import rating.RatingFragment;
import rating.DriversRequestViewModel;

public final class DeleteAllRatesBindingImpl extends OptionsFragmentBinding implements RefreshListener.RefreshCallback, ClickListener.ClickHandler {

    /**
     * Fills slots 3 to 12 of the bindings array; slots 0 to 2 are the tagged root, secondary
     * button and swipe layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnr_delete_all_rate, 3);
        sViewsWithIds.put(R.id.tv_delete_all, 4);
        sViewsWithIds.put(R.id.btn_remove_all, 5);
        sViewsWithIds.put(R.id.error_layout, 6);
        sViewsWithIds.put(R.id.lnr_empty_view, 7);
        sViewsWithIds.put(R.id.img_line, 8);
        sViewsWithIds.put(R.id.txtFirst, 9);
        sViewsWithIds.put(R.id.edt_phone_number, 10);
        sViewsWithIds.put(R.id.loading, 11);
        sViewsWithIds.put(R.id.rcv_load, 12);
    }

    // views
    public final RefreshListener refreshListener;
    public final ClickListener clickListener;
    // Dirty flag
    public long dirtyFlags = -1;

    public DeleteAllRatesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DeleteAllRatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 5 and index 1 are both buttons handed to the parent, but only the one at index 1,
        // secondaryButton, gets a listener here.
        super(bindingComponent, root, (MaterialButton) bindings[5], (MaterialButton) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LottieAnimationView) bindings[11], (RecyclerView) bindings[12], (SwipeRefreshLayout) bindings[2]);
        this.secondaryButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The click listener's id reaches onClick, which does not switch on it.
        this.refreshListener = new RefreshListener(this, 2);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(RatingFragment fragmentViewModel) {
        this.viewModel = fragmentViewModel;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x2; the fragment is read only when an event
            // fires.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setAdapter(DriversRequestViewModel adapterValue) {
        // Observed as local field 0, so its property changes arrive in onFieldChange.
        updateRegistration(0, adapterValue);
        this.adapter = adapterValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAdapter((DriversRequestViewModel) object, fieldId);
    }

    private boolean onChangeAdapter(DriversRequestViewModel adapterValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DriversRequestViewModel adapter = this.adapter;
        boolean adapterSwipeRefreshing = false;

        // Mask 13 is 0x8 | 0x4 | 0x1. For example, after setAdapter only 0x1 is set, and 0x1 & 13
        // is nonzero, so the refreshing value is re-read while the listeners under mask 8 are left
        // alone.
        if ((dirtyFlags & 13) != 0 && adapter != null) {
            adapterSwipeRefreshing = (Boolean) adapter.swipeRefreshingDelegate.getValue(adapter, DriversRequestViewModel.delegatedProperties[0]);
        }

        if ((dirtyFlags & 8) != 0) {
            this.secondaryButton.setOnClickListener(this.clickListener);
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }

        if ((13 & dirtyFlags) != 0) {
            // With a null adapter this turns the spinner off, since the default is false.
            this.swipeRefresh.setRefreshing(adapterSwipeRefreshing);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        super.requestRebind();
    }

    @Override
    public final void onRefresh() {
        final RatingFragment handler = viewModel;
        final boolean isHandlerNonNull = (handler != null);
        if (isHandlerNonNull) {
            // A pull calls the same method as the button click; with no fragment set, nothing
            // happens.
            handler.subscribeRatings();
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is ignored because clickListener is the only ClickListener in this binding.
        final RatingFragment handler = viewModel;
        final boolean isHandlerNonNull = (handler != null);
        if (isHandlerNonNull) {
            handler.subscribeRatings();
        }
    }
}
