/*
 * Binds a loads screen layout to a fragment, an adapter and a view model, held in the base
 * binding's itemA, itemB and itemC fields. Setters and the model's change notices set bits in
 * mDirtyFlags and request a rebind. executeBindings() then takes and clears those bits under the
 * lock and updates only the views the bits reach. Clicks and pull-to-refresh come back through
 * onClick() and onRefresh() and go to the current fragment; nothing happens while that fragment is
 * null. The three listeners are attached only on a full rebind (bit 0x10), which the constructor
 * schedules through invalidateAll().
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.loads2.CurrentLoadsAdapter;
import app.loads2.HamkarLoadsFragment;
import app.loads2.LoadsViewModel;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import callback.RefreshListener;
import session.Session;

/**
 * Dirty bits: 0x1 means the model was replaced or reported a whole change, 0x2 the fragment, 0x4
 * the adapter, 0x8 model field 77, and 0x10 a full rebind requested by invalidateAll().
 */
public final class HamkarLoadsBinding extends MessagesBinding implements ClickListener.ClickHandler, RefreshListener.RefreshCallback {
    /**
     * Keyed by view id, with the value giving the slot in the 13-entry array that mapBindings()
     * fills. The constructor casts slots 10, 5 and 12 from this map into base class fields.
     */
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Built with source id 2 and attached to secondaryButton; onClick() sends id 2 to the
     * fragment's secondary action.
     */
    public final ClickListener mCallback1;
    
    /**
     * Built with source id 3 and attached to newLoadButton; onClick() turns id 3 into opening the
     * add-load screen.
     */
    public final ClickListener mCallback2;
    
    /**
     * Built with id 1 and handed to swipeRefresh as its refresh listener. This binding is the
     * RefreshCallback it receives, so refreshes end in onRefresh().
     */
    public final RefreshListener mCallback3;
    
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll() narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnr_empty_view, 5);
        sViewsWithIds.put(R.id.img_line, 6);
        sViewsWithIds.put(R.id.txtFirst, 7);
        sViewsWithIds.put(R.id.edt_phone_number, 8);
        sViewsWithIds.put(R.id.img_arrow_1, 9);
        sViewsWithIds.put(R.id.error_layout, 10);
        sViewsWithIds.put(R.id.img_arrow, 11);
        sViewsWithIds.put(R.id.loading, 12);
    }
    
    public HamkarLoadsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: 12, the highest index used, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    
    private HamkarLoadsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[3], (LinearLayout) bindings[10], (LinearLayout) bindings[5], (LottieAnimationView) bindings[12], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        // Indices below 5 are bound views; the rest come from sViewsWithIds
        this.newLoadButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        // Stores this binding on the root view under the data binding tag, so the library can find
        // it from that view later.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new RefreshListener(this, 1);
        // Runs last, after the callbacks above are built, so the first pass, with bit 0x10 set,
        // has non-null listeners to attach.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long flags;
        // Copies and clears the flags in one locked step. Bits that another thread sets after this
        // point wait for the next pass instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CurrentLoadsAdapter adapter = this.itemB;
        LoadsViewModel model = this.itemC;
        // 20 is 0x10 | 0x4, so the adapter is set again only after a full rebind or after
        // setSecondItem().
        long adapterDirty = 20L & flags;
        // 25 is 0x10 | 0x8 | 0x1. The refreshing state is reread on a full rebind, or when the
        // model is replaced, reports a whole change, or changes field 77. For example, flags of
        // 0x8 give 0x8 here and 0 for the adapter mask, so only the spinner updates.
        long refreshDirty = flags & 25L;
        boolean refreshing = false;
        // With a null model, refreshing stays false and the spinner is turned off.
        if (refreshDirty != 0L && model != null) {
            // The value comes through a delegated property and is unboxed as a Boolean, so the
            // delegate must return a non-null value.
            refreshing = (Boolean) model.loadingState.getValue(model, LoadsViewModel.delegatedProperties[0]);
        } 
        if ((flags & 0x10L) != 0L) {
            this.newLoadButton.setOnClickListener(this.mCallback2);
            this.secondaryButton.setOnClickListener(this.mCallback1);
            this.swipeRefresh.setOnRefreshListener(this.mCallback3);
        } 
        if (adapterDirty != 0L)
            this.recyclerView.setAdapter(adapter); 
        if (refreshDirty != 0L)
            this.swipeRefresh.setRefreshing(refreshing); 
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also true right after construction, because invalidateAll() leaves 0x10 pending
            // until the first executeBindings().
            return (this.mDirtyFlags != 0L);
        } 
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending field bits are dropped. Both update masks
            // include 0x10, so this bit alone already covers every view.
            this.mDirtyFlags = 16L;
        } 
        requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the view model registered in setThirdItem(), is observed; any
        // other id reports no change.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeItemC((LoadsViewModel)object, fieldId);
        } 
    }
    
    private boolean onChangeItemC(LoadsViewModel itemC, int fieldId) {
        // Field id 0 stands for a change to the whole object, so it is handled like replacing the
        // model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            } 
            return true;
        } 
        // Field 77 maps to bit 0x8, which only the refreshing-state mask reads; any other field id
        // returns false.
        if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            } 
            return true;
        } 
        return false;
    }
    
    @Override
    public final void setFirstItem(HamkarLoadsFragment fragment) {
        // No update mask in executeBindings() reads bit 0x2; the fragment is used only when a
        // click or refresh arrives.
        this.itemA = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        } 
        // 29, 48 and 101 are the variable ids that setVariable() maps to these three setters.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    
    @Override
    public final void setSecondItem(CurrentLoadsAdapter adapter) {
        // Bit 0x4 makes the next pass set this adapter on recyclerView, even when it is null.
        this.itemB = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        } 
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    
    @Override
    public final void setThirdItem(LoadsViewModel viewModel) {
        // Local field id 0 is the one onFieldChange() routes to onChangeItemC, so change notices from this
        // model reach the dirty bits.
        updateRegistration(0, viewModel);
        this.itemC = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        HamkarLoadsFragment hamkarLoadsFragment;
        switch (sourceId) {
            default:
                return;
            case 3:
                hamkarLoadsFragment = this.itemA;
                if (hamkarLoadsFragment != null) {
                    // Opens the add-load screen from the fragment's activity, then logs an event
                    // carrying Session.livingOstan under the key living_ostan.
                    AddNewLoadActivity.start(hamkarLoadsFragment.activity, "new_hamkar_load");
                    Bundle params = new Bundle();
                    params.putString("living_ostan", Session.livingOstan);
                    hamkarLoadsFragment.analytics.logEvent("new_hamkar_load_register_button", params);
                } 
                return;
            // Case 2 breaks out of the switch and runs the code below it.
            case 2:
                break;
        } 
        hamkarLoadsFragment = this.itemA;
        if (hamkarLoadsFragment != null) {
            hamkarLoadsFragment.actionHandler.handleSecondaryAction();
        } 
    }
    
    @Override
    public final void onRefresh() {
        // Each swipe asks the fragment to reload. The spinner is not stopped here; later passes
        // set it from the model's loading state.
        HamkarLoadsFragment hamkarLoadsFragment = this.itemA;
        if (hamkarLoadsFragment != null) {
            hamkarLoadsFragment.fetchLoads();
        } 
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        switch (variableId) {
            case 29: setFirstItem((HamkarLoadsFragment) variable); return true;
            case 48: setSecondItem((CurrentLoadsAdapter) variable); return true;
            case 101: setThirdItem((LoadsViewModel) variable); return true;
        }
        return false;
    }
}
