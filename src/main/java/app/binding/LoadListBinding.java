/*
 * Connects a history-load list screen to three variables: a fragment (primary) used by click and
 * refresh callbacks, an adapter (secondary) set on the RecyclerView, and an observable view model
 * (tertiary) whose title and refreshing values drive the message text and the swipe-refresh
 * spinner. Setters and view-model change callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings() then takes and clears the flags and updates only the views whose mask matches.
 * Bits are 0x1 view model, 0x2 fragment, 0x4 adapter, 0x8 title change, 0x10 refreshing change and
 * 0x20 first pass. Clicks arrive through ClickListener instances tagged with source ids and
 * pull-to-refresh through a RefreshListener, and both are forwarded to the fragment.
 */
package app.binding;

import android.os.Bundle;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickListener;
import callback.RefreshListener;
import app.historyload.HistoryLoadAdapter;
import app.historyload.HistoryLoadFragment;
import app.historyload.HistoryLoadViewModel;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;
import ui.filter.HistoryLoadDialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public final class LoadListBinding extends RefreshListBinding implements ClickListener.ClickHandler, RefreshListener.RefreshCallback
{


    /**
     * Maps layout ids to slots 5 to 11 of the array that mapBindings() fills. The constructor also
     * reads slots 0 to 4, which are not listed here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lnr_empty_view, 5);
        viewIdMap.put(R.id.img_line, 6);
        viewIdMap.put(R.id.txtFirst, 7);
        viewIdMap.put(R.id.lnr_filter, 8);
        viewIdMap.put(R.id.error_layout, 9);
        viewIdMap.put(R.id.img_arrow, 10);
        viewIdMap.put(R.id.loading, 11);
    }

    /**
     * Attached to retryButton in executeBindings(). Its source id 3 makes onClick() call the
     * fragment's navigator.
     */
    public final ClickListener filterClickListener;
    /**
     * Attached to messageText. Its source id 1 makes onClick() open the history filter dialog.
     */
    public final ClickListener historyClickListener;
    /**
     * Carries source id 2, and its callback is onRefresh().
     */
    public final RefreshListener refreshListener;

    /**
     * All bits are set until invalidateAll() in the constructor replaces them with 0x20.
     */
    public long dirtyFlags = -1L;

    public LoadListBinding(@NonNull final DataBindingComponent _bindingComponent,
                           @NonNull final View root)
    {
        // Twelve slots: 0 to 4 come from the layout's bound views and 5 to 11 from viewIdMap.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 12,
                null, viewIdMap));
    }

    private LoadListBinding(DataBindingComponent _bindingComponent, View root,
                            Object[] bindings)
    {
        super(_bindingComponent, root, (MaterialButton) bindings[4], (LinearLayout) bindings[9],
                (LinearLayout) bindings[5], (LinearLayout) bindings[8], (LottieAnimationView) bindings[11],
                (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TextView) bindings[1]);

        this.retryButton.setTag(null);
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.itemList.setTag(null);
        this.refreshLayout.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be retrieved from
        // the view.
        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);

        // The listeners are created before invalidateAll(), so the first executeBindings()
        // attaches non-null listeners.
        this.historyClickListener = new ClickListener(this, 1);
        this.refreshListener = new RefreshListener(this, 2);
        this.filterClickListener = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId, final View view)
    {
        HistoryLoadFragment primary;

        // Ids 1 and 3 come from the two ClickListener fields. Any other id, including the refresh
        // listener's 2, does nothing here.
        switch (sourceId) {
            case 1:
            {
                primary = this.primary;
                boolean primaryNonNull = (primary) != (null);
                // A click before setPrimary(), or after primary was set to null, is ignored.
                if (primaryNonNull) {
                    String destinationState = primary.destinationDetail;
                    String destinationCity = primary.destinationFilter;
                    String originCity = primary.originFilter;
                    String originState = primary.originDetail;
                    // The raw cast requires the fragment's vehicles to be an ArrayList at runtime,
                    // because putParcelableArrayList() accepts only that type.
                    ArrayList<VehicleItem> selectedVehicles = (ArrayList) primary.vehicles;
                    Bundle bundle = new Bundle();
                    // The keys receive originFilter as origin city, originDetail as origin state,
                    // destinationFilter as destination city and destinationDetail as destination
                    // state.
                    bundle.putString("KEY_ORIGIN_CITY", originCity);
                    bundle.putString("KEY_ORIGIN_STATE", originState);
                    bundle.putString("KEY_DESTINATION_CITY", destinationCity);
                    bundle.putString("KEY_DESTINATION_STATE", destinationState);
                    bundle.putParcelableArrayList("KEY_SELECTION_VEHICLE", selectedVehicles);
                    HistoryLoadDialogFragment filterDialog = new HistoryLoadDialogFragment();
                    filterDialog.setArguments(bundle);
                    // The dialog is stored on the fragment before show(), so the fragment can
                    // reach it afterwards. The fragment is also both of the dialog's callback
                    // targets.
                    primary.filterDialog = filterDialog;
                    filterDialog.listener = primary;
                    filterDialog.parentCallback = primary;
                    filterDialog.setCancelable(true);
                    // Using the child fragment manager ties the dialog to the fragment rather than
                    // to the activity.
                    primary.filterDialog.show(primary.getChildFragmentManager(), "FilterHistory");
                }
                break;
            }
            case 3:
            {
                primary = this.primary;
                boolean primaryNonNull = (primary) != (null);
                if (primaryNonNull) {
                    // This is retryButton's listener, and it only asks the fragment's navigator to
                    // navigate.
                    primary.navigator.navigate();
                }
                break;
            }
        }
    }

    public final void executeBindings()
    {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs during the rest of
            // the pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (0L);
        }
        // Variables are read once into locals so the whole pass works from one consistent set.
        final HistoryLoadAdapter secondary = this.secondary;
        final HistoryLoadViewModel tertiary = this.tertiary;


        // 0x24 means an adapter change (0x4) or the first pass (0x20).
        final long dirtyFlagsField2 = ((dirtyFlags) & (0x24L));
        boolean tertiaryRefreshing = false;
        String messageValue = null;
        CharSequence messageSequence = null;
        // 0x39 is the union of the text mask 0x29 and the refreshing mask 0x31, so the view model
        // is read only when one of them needs it.
        if (((dirtyFlags) & (0x39L)) != (0x0L)) { 

            boolean tertiaryNonNull;

            // 0x29 is first pass 0x20, title change 0x8 or view model swap 0x1. Example: after
            // onFieldChange with field 37, dirtyFlags is 0x8, so this block runs and the
            // refreshing block below does not.
            boolean dirtyFlagsField5 = (((dirtyFlags) & (0x29L)) != (0x0L));
            if (dirtyFlagsField5) {


                tertiaryNonNull = (tertiary) != (null);
                if (tertiaryNonNull) {
                    // The title comes from the view model's delegated property at index 1.
                    // Refreshing is read from index 0.
                    messageValue = (String) tertiary.title.getValue(tertiary, HistoryLoadViewModel.delegatedProperties[1]);
                    messageSequence = messageValue;
                }
                // The title string is parsed as HTML before it reaches the text view.
                messageSequence = (Html.fromHtml(messageValue));
            }

            // 0x31 is first pass, refreshing change 0x10 or view model swap 0x1.
            dirtyFlagsField5 = (((dirtyFlags) & (0x31L)) != (0x0L));
            if (dirtyFlagsField5) {

                tertiaryNonNull = (tertiary) != (null);
                if (tertiaryNonNull) {
                    // The value stays false when the view model is null, which stops the spinner.
                    tertiaryRefreshing = (Boolean) tertiary.refreshing.getValue(tertiary, HistoryLoadViewModel.delegatedProperties[0]);
                }

            }
        }
        // No setter or change handler sets 0x20; only invalidateAll() does. Listeners are
        // therefore attached once per full invalidation.
        if (((dirtyFlags) & (0x20L)) != (0x0L)) { 



            this.retryButton.setOnClickListener(this.filterClickListener);

            this.refreshLayout.setOnRefreshListener(this.refreshListener);


            this.messageText.setOnClickListener(this.historyClickListener);

        }
        // A null adapter is passed through unchanged, which detaches the list's adapter.
        if ((dirtyFlagsField2) != (0x0L)) { 

            this.itemList.setAdapter(secondary);
        }
        if (((dirtyFlags) & (0x31L)) != (0x0L)) { 

            this.refreshLayout.setRefreshing(tertiaryRefreshing);
        }
        if (((dirtyFlags) & (0x29L)) != (0x0L)) { 

            // The binding adapter skips setText when the new text has the same contents as the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageSequence);
        }
    }

    @Override
    public final void setPrimary(final HistoryLoadFragment primary)
    {

        // No mask in executeBindings() includes 0x2, so a new fragment changes no view. The
        // fragment is read only when a click or refresh arrives.
        this.primary = (primary);
        synchronized (this) {
            this.dirtyFlags |= (0x2L);
        }
        // 29, 48 and 101 are the same ids that setVariable() dispatches on.
        this.notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setSecondary(final HistoryLoadAdapter secondary)
    {

        // Bit 0x4 makes the next pass set the list adapter again.
        this.secondary = secondary;
        synchronized (this) {
            this.dirtyFlags |= (0x4L);
        }
        this.notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void setTertiary(final HistoryLoadViewModel tertiary)
    {
        // Index 0 matches the localFieldId case handled in onFieldChange().
        this.updateRegistration(0, tertiary);

        // Bit 0x1 is in both 0x29 and 0x31, so the next pass re-reads the title and refreshing
        // values from the new model.
        this.tertiary = (tertiary);
        synchronized (this) {
            this.dirtyFlags |= (0x1L);
        }
        this.notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void onRefresh() {
        // This is the refresh listener's callback, and it is ignored when no fragment is set.
        HistoryLoadFragment primary = this.primary;
        boolean primaryNonNull = (primary) != (null);
        if (primaryNonNull) {
            primary.loadHistoryLoads();
        }
    }

    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2, which no view uses.
            return this.dirtyFlags != (0L);
        }
    }



    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Replaces rather than ORs the flags. 0x20 alone matches every mask (0x29, 0x31, 0x24
            // and 0x20), so the next pass refreshes all views and attaches the listeners.
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int fieldId)
    {
        // Local field 0 is the view model registered in setTertiary(), and no other local field is
        // registered.
        switch (localFieldId) {
            case 0 :
                return this.libraryAndTertiaryLibrary(object, fieldId);
        }
        return false;
    }

    /**
     * Returning true lets the base class schedule a rebind. Returning false leaves the change
     * unhandled.
     */
    private boolean libraryAndTertiaryLibrary(Object localFieldObj, int fieldId) {
        HistoryLoadViewModel tertiary = (HistoryLoadViewModel) localFieldObj;

        // BR._all signals that every property changed, so it is treated like a view model swap and
        // refreshes both title and refreshing.
        if (fieldId == co.caldefen.loadowner.BR._all) {
            synchronized (this) {
                this.dirtyFlags |= (0x1L);
            }
            return true;
        }

        // Field 37 sets 0x8, which only the message text mask checks.
        if (fieldId == 37) {
            synchronized (this) {
                this.dirtyFlags |= (0x8L);
            }
            return true;
        }

        // Field 77 sets 0x10, which only the refreshing mask checks. Example: dirtyFlags 0x10
        // matches 0x31 but not 0x29, so only setRefreshing runs.
        if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= (0x10L);
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Each cast throws ClassCastException when the value has the wrong type. Unknown ids
            // return false.
            case 29: setPrimary((HistoryLoadFragment) variable); return true;
            case 48: setSecondary((HistoryLoadAdapter) variable); return true;
            case 101: setTertiary((HistoryLoadViewModel) variable); return true;
        }
        return false;
    }
}
