/*
 * Connects a published-loads list screen to a fragment (primary), an adapter (secondary) and an
 * observable view model (tertiary). Setters and view-model callbacks OR bits into dirtyFlags and
 * request a rebind. executeBindings() takes and clears the flags, sets the RecyclerView adapter,
 * updates the swipe-refresh spinner from the view model's loading value, and on the first pass
 * attaches the listeners. Bits are 0x1 view model, 0x2 fragment, 0x4 adapter, 0x8 loading change
 * and 0x10 first pass. Button clicks and pull-to-refresh are routed by source id to the fragment,
 * which then starts the add-load activity, navigates or reloads the current page.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickListener;
import callback.RefreshListener;
import app.loads.CurrentLoadsAdapter;
import app.loads.PublishedLoadsFragment;
import app.loads.PublishedLoadsViewModel;
import session.Session;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class NewLoadBinding extends ButtonsRefreshBinding implements RefreshListener.RefreshCallback, ClickListener.ClickHandler
{


    /**
     * Lists slots 5 to 12. The constructor reads slots 0 to 4 directly.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lnr_empty_view, 5);
        viewIdMap.put(R.id.img_line, 6);
        viewIdMap.put(R.id.txtFirst, 7);
        viewIdMap.put(R.id.edt_phone_number, 8);
        viewIdMap.put(R.id.img_arrow_1, 9);
        viewIdMap.put(R.id.error_layout, 10);
        viewIdMap.put(R.id.img_arrow, 11);
        viewIdMap.put(R.id.loading, 12);
    }

    /**
     * Carries source id 1 and is attached to refreshLayout. Its callback is onRefresh().
     */
    public final RefreshListener refreshListener;
    /**
     * Carries source id 2 and is attached to secondaryButton. onClick() then calls the fragment's
     * navigator.
     */
    public final ClickListener clearClickListener;
    /**
     * Carries source id 3 and is attached to primaryButton. onClick() then starts the add-load
     * activity and logs an analytics event.
     */
    public final ClickListener newLoadClickListener;


    /**
     * All bits are set until invalidateAll() in the constructor replaces them with 0x10.
     */
    public long dirtyFlags = -1L;

    public NewLoadBinding(@NonNull final DataBindingComponent _bindingComponent,
                          @NonNull final View root)
    {
        // Thirteen slots: 0 to 4 come from bound views and 5 to 12 from viewIdMap.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 13,
                null, viewIdMap));
    }

    private NewLoadBinding(DataBindingComponent _bindingComponent, View root,
                           Object[] bindings)
    {

        super(_bindingComponent, root, (MaterialButton) bindings[4], (MaterialButton) bindings[3],
                (LinearLayout) bindings[10], (LinearLayout) bindings[5], (LottieAnimationView) bindings[12],
                (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.itemList.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);

        this.refreshListener = new RefreshListener(this, 1);
        this.clearClickListener = new ClickListener(this, 2);
        this.newLoadClickListener = new ClickListener(this, 3);

        // Runs after the listeners exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    
    @Override
    public final void onClick(final int sourceId, final View view)
    {
        PublishedLoadsFragment primary;

        // Ids 2 and 3 are the click listeners. Id 1 belongs to the refresh listener and goes to
        // onRefresh() instead.
        switch (sourceId) {
            case 2:
            {
                primary = this.primary;
                boolean primaryNonNull = (primary) != (null);
                // Ignored before setPrimary(), or after primary was set to null.
                if (primaryNonNull) {
                    primary.navigator.navigate();
                }
                break;
            }
            case 3:
            {

                primary = this.primary;


                boolean primaryNonNull = (primary) != (null);
                if (primaryNonNull) {

                    // Starts the activity with the fragment's context and the string
                    // new_unchecked_load.
                    AddNewLoadActivity.start(primary.context, "new_unchecked_load");
                    Bundle bundle = new Bundle();
                    // The bundle records whatever the static Session.livingOstan holds at click
                    // time.
                    bundle.putString("living_ostan", Session.livingOstan);
                    primary.analytics.logEvent("new_published_load_register_button", bundle);
                }
                break;
            }
        }
    }

    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so bits set while views update
            // trigger a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (0L);
        }
        final CurrentLoadsAdapter secondary = this.secondary;
        final PublishedLoadsViewModel tertiary = this.tertiary;


        boolean tertiaryNonNull;
        boolean tertiaryRefreshing = false;


        // 0x14 means an adapter change (0x4) or the first pass (0x10).
        final long dirtyFlagsField2 = ((dirtyFlags) & (0x14L));
        // 0x19 is first pass 0x10, loading change 0x8 or view model swap 0x1. Example:
        // onFieldChange with field 77 leaves 0x8, so only the spinner updates.
        if (((dirtyFlags) & (0x19L)) != (0x0L)) { 

            tertiaryNonNull = (tertiary) != (null);
            if (tertiaryNonNull) {
                // Read through the delegated property at index 0. A null view model leaves the
                // spinner off.
                tertiaryRefreshing = (Boolean) tertiary.loading.getValue(tertiary, PublishedLoadsViewModel.delegatedProperties[0]);
            }
        }
        // Among the setters and change handlers, none sets 0x10; only invalidateAll() does.
        // Listeners are therefore attached on the first pass after each full invalidation.
        if (((dirtyFlags) & (0x10L)) != (0x0L)) { 



            this.primaryButton.setOnClickListener(this.newLoadClickListener);
            this.secondaryButton.setOnClickListener(this.clearClickListener);

            this.refreshLayout.setOnRefreshListener(this.refreshListener);

        }
        if ((dirtyFlagsField2) != (0x0L)) { 

            this.itemList.setAdapter(secondary);
        }
        if (((dirtyFlags) & (0x19L)) != (0x0L)) { 

            this.refreshLayout.setRefreshing(tertiaryRefreshing);
        }
    }

    @Override
    public final void setPrimary(final PublishedLoadsFragment primary)
    {

        // No mask in executeBindings() includes 0x2. The fragment is only read in onClick() and
        // onRefresh().
        this.primary = primary;
        synchronized (this) {
            this.dirtyFlags |= (0x2L);
        }
        // These are the same ids that setVariable() dispatches on.
        this.notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setSecondary(final CurrentLoadsAdapter secondary)
    {

        this.secondary = secondary;
        synchronized (this) {
            this.dirtyFlags |= (0x4L);
        }
        this.notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void setTertiary(final PublishedLoadsViewModel tertiary)
    {
        // Index 0 matches the localFieldId case handled in onFieldChange().
        this.updateRegistration(0, tertiary);

        // Bit 0x1 is in the 0x19 mask, so the spinner is re-read from the new model.
        this.tertiary = (tertiary);
        synchronized (this) {
            this.dirtyFlags |= (0x1L);
        }
        this.notifyPropertyChanged(101);
        requestRebind();
    }

    
    @Override
    public final void onRefresh() {
        // Reloads with the fragment's currentPage and pageSize as they stand at the time of the
        // pull.
        final PublishedLoadsFragment primary1 = this.primary;
        final boolean primaryNonNull = (primary1) != (null);
        if (primaryNonNull) {
            primary1.loadPublishedLoads(primary1.currentPage, primary1.pageSize);
        }
    }

    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return this.dirtyFlags != (0L);
        }
    }

    
    @Override
    public final void invalidateAll()
    {
        // Replaces all bits. 0x10 alone matches 0x14, 0x19 and the listener check, so every view
        // is refreshed.
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    
    @Override
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    )
    {
        // Local field 0 is the view model registered in setTertiary().
        switch (localFieldId) {
            case 0:
                return this.libraryAndTertiaryLibrary(object, fieldId);
        }
        return false;
    }

    private boolean libraryAndTertiaryLibrary(Object localFieldObj, int fieldId) {
        PublishedLoadsViewModel tertiary = (PublishedLoadsViewModel) localFieldObj;

        // A BR._all change is treated like a view model swap.
        if (fieldId == co.caldefen.loadowner.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= (0x1L);
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= (0x8L);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Wrong-type values throw ClassCastException, and other ids return false.
            case 29: setPrimary((PublishedLoadsFragment) variable); return true;
            case 48: setSecondary((CurrentLoadsAdapter) variable); return true;
            case 101: setTertiary((PublishedLoadsViewModel) variable); return true;
        }
        return false;
    }
}
