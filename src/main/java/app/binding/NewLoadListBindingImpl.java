/*
 * Binds the load list screen. The constructor takes the views from the mapped layout, builds three
 * listener objects that call back into onClick and onRefresh, and requests a full pass. The
 * setters and onFieldChange OR bits into dirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, then updates the list adapter, the refresh indicator and, on a
 * full pass, the listeners. Click and refresh handlers read presenter when they fire, so they do
 * nothing until a non-null presenter is set.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notpublished.LoadListAdapter;
import app.notpublished.LoadListState;
import app.notpublished.LoadsFragment;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import session.Session;

import callback.ClickListener;
import callback.RefreshListener;

/**
 * A implementation class for data binding.
 */
public final class NewLoadListBindingImpl extends NewLoadListBinding
        implements RefreshListener.RefreshCallback,
        ClickListener.ClickHandler {

    /**
     * Gives layout view ids slots 5 to 12 of the array mapBindings fills; slots 0 to 4 are not
     * listed here.
     */
    public static final SparseIntArray viewIds;

    /**
     * Bits are 0x1 for a new state model or its whole-object change, 0x2 for presenter, 0x4 for
     * adapter, 0x8 for state model field 77 and 0x10 for a full pass; the constructor's
     * invalidateAll replaces the starting -1 with 0x10.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lnr_empty_view, 5);
        viewIds.put(R.id.img_line, 6);
        viewIds.put(R.id.txtFirst, 7);
        viewIds.put(R.id.edt_phone_number, 8);
        viewIds.put(R.id.img_arrow_1, 9);
        viewIds.put(R.id.error_layout, 10);
        viewIds.put(R.id.img_arrow, 11);
        viewIds.put(R.id.loading, 12);
    }

    public final RefreshListener refreshListener;

    public final ClickListener publishClickListener;

    public final ClickListener cancelClickListener;

    public NewLoadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the highest slot, 12 for the loading view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private NewLoadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items) {
        // Each index must match the view's slot: 4 is the register button, 3 back, 10 error
        // layout, 5 empty layout, 12 loading animation, 2 list and 1 swipe container; a type
        // mismatch fails the cast at construction.
        super(bindingComponent, root, (MaterialButton) items[4],
                (MaterialButton) items[3],
                (LinearLayout) items[10],
                (LinearLayout) items[5],
                (LottieAnimationView) items[12],
                (RecyclerView) items[2],
                (SwipeRefreshLayout) items[1]);

        AppCompatImageView lineImageTwo = (AppCompatImageView) items[6];
        ImageView arrowImage = (ImageView) items[11];
        ImageView arrowImageOne = (ImageView) items[9];
        TextView first = (TextView) items[7];
        TextView phone_number = (TextView) items[8];

        RelativeLayout parentLayout = (RelativeLayout) items[0];
        // set tag
        parentLayout.setTag(null);
        // set tag
        registerButton.setTag(null);
        // set tag
        backButton.setTag(null);
        // set tag
        recyclerView.setTag(null);
        // set tag
        swipeRefresh.setTag(null);
        // set root
        root.setTag(R.id.dataBinding, this);
        // the listener ids are passed back to onClick / onRefresh
        this.refreshListener = new RefreshListener(this,
                1);

        // Ids 3 and 2 are the case labels onClick switches on, so swapping them swaps the register
        // and clear actions.
        publishClickListener = new ClickListener(this,3);
        cancelClickListener = new ClickListener(this,2);

        // refresh this instance
        invalidateAll();
    }

    /**
     * On click handler for the loads.
     *
     * @param itemId is the id of the click listener.
     * @param it     the view which is clicked.
     */
    @Override
    public final void onClick(int itemId, @NonNull View it) {
        switch (itemId) {
            case 3:{
                final LoadsFragment loadsFragment = presenter;
                if (loadsFragment != null) {
                    // Opens the add-load screen with the presenter's context and the
                    // "new_unchecked_load" value, then logs a register-button event carrying the
                    // session's living_ostan.
                    AddNewLoadActivity.start(loadsFragment.context,"new_unchecked_load");
                    final Bundle params = new Bundle();
                    params.putString("living_ostan", Session.livingOstan);
                    loadsFragment.analytics.logEvent("new_published_load_register_button", params);
                }
                break;
            }

            case 2: {
                final LoadsFragment loadsFragment = presenter;
                if (loadsFragment != null) {
                    // Clears the presenter's own adapter field, not the adapter bound through
                    // setAdapter.
                    loadsFragment.adapter.clear();
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Executes the necessary implemented business logic.
     *
     * @see ViewDataBinding
     */
    @Override
    public final void executeBindings() {
        final long flags;
        synchronized (this ) {
            // Flags are read and zeroed under the lock, so any change flagged while the views
            // update starts a later pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        final LoadListAdapter situation = adapter;
        final LoadListState event = stateModel;
        // Keeps the adapter bit 0x4 and the full bit 0x10; for example, flags 0x4 after setAdapter
        // give 0x4, so only the recycler adapter is replaced.
        final long invalidateAll = flags & 0x14L;
        // Keeps 0x1, 0x8 and 0x10, so a new state model, a field 77 change or a full pass re-reads
        // loading; for example, flags 0x2 give 0.
        final long invalidateFalse = (0x19L & flags);

        boolean isRefreshing = false;

        // With a null state model the value stays false, so setStateModel(null) turns the refresh
        // indicator off.
        if (invalidateFalse != 0L && event != null) {
            isRefreshing = (Boolean) event.loading.getValue(event, LoadListState.properties[0]);
        }

        // Listeners are attached only on a full pass; the presenter bit 0x2 needs no view work
        // because the handlers read presenter when they fire.
        if ((flags & 0x10L) != 0L) {
            registerButton.setOnClickListener(publishClickListener);
            backButton.setOnClickListener(cancelClickListener);
            swipeRefresh.setOnRefreshListener(refreshListener);
        }

        if(invalidateAll != 0L) {
            recyclerView.setAdapter(situation);
        }

        if(invalidateFalse != 0L) {
            swipeRefresh.setRefreshing(isRefreshing);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the state model registered in setStateModel, is observed.
        if (localFieldId != 0) {
            return false;
        }

        final LoadListState model = (LoadListState) object;
        // fieldId 0 means the whole object changed and shares bit 0x1 with a new state model; any
        // id other than 0 or 77 returns false and requests no rebind.
        if(fieldId == 0){
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        } else if (fieldId != 77) {
            return false;
        } else {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public final void setPresenter(@Nullable final LoadsFragment loadsPres) {
        presenter = loadsPres;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        // 29 matches its case in setVariable, as 48 and 101 do for the other setters.
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setAdapter(@Nullable final LoadListAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void setStateModel(@Nullable final LoadListState stateModel) {
        // Moves the change listener to the new model before it is stored; this is how
        // onFieldChange receives its updates.
        updateRegistration(0, stateModel);
        this.stateModel = stateModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    /**
     * Reloads the loads when the list is swiped to refresh.
     */
    @Override
    public final void onRefresh() {
        final LoadsFragment loadsFragment = presenter;
        if (loadsFragment != null) {
            // Reloads with the presenter's current unchecked flag and status filter.
            loadsFragment.loadLoads(loadsFragment.uncheckedFlag,
                    loadsFragment.statusFilter);
        }
    }

    /**
     * Checks whether there are any changes or not for this instance.
     * Returns true if there are pending changes that haven't
     * been bound yet.
     * Returns false otherwise.
     *
     * @return Returns true if the bindings are not yet accomplished.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the pending bits rather than OR-ing them; 0x10 falls inside all three masks
            // executeBindings tests, so every view is still updated.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type fails the cast.
        switch (variableId) {
            case 29: setPresenter((LoadsFragment) variable); return true;
            case 48: setAdapter((LoadListAdapter) variable); return true;
            case 101: setStateModel((LoadListState) variable); return true;
        }
        return false;
    }

}
