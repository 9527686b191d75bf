/*
 * Binds one saved load draft to a card showing its loading and destination cities, with a remove
 * icon. Bit flags record what changed and executeBindings applies only those parts. Clicks come
 * back through ClickListener ids 1 and 2 to onClick, which reads the current view holder at click
 * time. Id 2 opens a delete dialog for the draft. Id 1 copies the draft's cities and vehicles into
 * the hosting AddNewLoadActivity's form and revalidates it.
 */
package app.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.DraftResultItem;
import co.caldefen.loadowner.data.network.response.Vehicle;
import co.caldefen.loadowner.ui.addnewload.AddNewLoadActivity;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import draft.DraftAdapter;
import app.dialog2.DeleteDraftDialog;
import app.callback2.DeleteDraftClickListener;
import app.ui.handlers.DialogListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public final class DraftItemBinding extends DraftResultItemBinding implements ClickListener.ClickHandler {

    /**
     * Gives views with no binding expression a slot in the bindings array: slots 5–7. The
     * constructor casts slots 0–4 and 7 by position, so these indexes must stay in step with the
     * casts below.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.frm_main, 5);
        viewIdToIndex.put(R.id.lnr_content, 6);
        viewIdToIndex.put(R.id.tv_vehicles, 7);
    }

    /**
     * Bits: 0x1 means the item changed, 0x2 means the listener changed, 0x4 means a full rebind.
     * The starting value -1 sets every bit, but the constructor's invalidateAll overwrites it with
     * exactly 0x4.
     */
    public long dirtyFlags = -1L;

    public final TextView loadingCityText;
    public final TextView destinationCityText;
    public final ImageView removeButton;
    public final ClickListener removeClickListener;
    public final ClickListener itemClickListener;

    public DraftItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array length, so slots 0 to 7 can be filled.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, DraftItemBinding.viewIdToIndex));
    }
    private DraftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[1]
            , (TextView) bindings[7]
            );
        this.cardView.setTag(null);
        CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        this.loadingCityText = (TextView) bindings[2];
        this.loadingCityText.setTag(null);
        this.destinationCityText = (TextView) bindings[3];
        this.destinationCityText.setTag(null);
        this.removeButton = (ImageView) bindings[4];
        this.removeButton.setTag(null);
        // Storing the binding on its root view lets code holding only the view find this binding
        // again.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.removeClickListener = new ClickListener(this, 2);
        this.itemClickListener = new ClickListener(this, 1);
        // Runs last because executeBindings attaches both listeners on the 0x4 bit, so the fields
        // must already be set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any earlier pending bits collapse into the single
                // full-rebind bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means changes that arrive while binding runs set
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String destinationCity = null;
        DraftResultItem item = mItem;
        String loadingCity = null;

        // 0x5 is the item bit or the full bit. When item is null both strings stay null, so the
        // texts are cleared instead of keeping stale values.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            loadingCity = item.getLoadingCity();
            destinationCity = item.getDestinationCity();
        }
        // Attached only on a full rebind. A new listener (0x2) needs no re-attach, because onClick
        // reads mListener when the click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(this.itemClickListener);
            this.removeButton.setOnClickListener(this.removeClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.loadingCityText, loadingCity);
            TextViewBindingAdapter.setText(this.destinationCityText, destinationCity);
        }
    }

    @Override
    public final void onClick(int id, View view) {
        if (id != 1) {
            if (id == 2) {
                DraftAdapter.DraftViewHolder listener = mListener;
                if (listener != null) {
                    // The adapter's callback must be an AddNewLoadActivity, or this cast throws
                    // ClassCastException.
                    AddNewLoadActivity activity = (AddNewLoadActivity) listener.adapter.callback;
                    String draftId = listener.draftId;
                    DraftResultItem draftItem = listener.draftItem;
                    Bundle bundle = new Bundle();
                    // The dialog receives the whole draft under "draft_item". Its confirm listener
                    // keeps the activity and the draft id for the deletion.
                    bundle.putParcelable("draft_item", draftItem);
                    DeleteDraftDialog dialog = new DeleteDraftDialog();
                    dialog.setArguments(bundle);
                    dialog.onCancelClickListener = new DialogListener(dialog, 1);
                    dialog.onConfirmClickListener = new DeleteDraftClickListener(activity, draftId, dialog);
                    dialog.show(activity.getSupportFragmentManager(), "");
                }
            }
        } else {
            DraftAdapter.DraftViewHolder listener = mListener;
            if (listener != null) {
                AddNewLoadActivity activity = (AddNewLoadActivity) listener.adapter.callback;
                DraftResultItem draftItem = listener.draftItem;
                if (draftItem != null) {
                    activity.analytics.logEvent("selected_draft", new Bundle());
                    activity.newLoad.setLoadingCity(draftItem.getLoadingCity());
                    activity.newLoad.setLoadingOstan(draftItem.getLoadingOstan());
                    activity.newLoad.setDestinationCity(draftItem.getDestinationCity());
                    activity.newLoad.setDestinationOstan(draftItem.getDestinationOstan());
                    StringBuilder builder = new StringBuilder();
                    ArrayList<VehicleItem> vehicles = new ArrayList<>();
                    // A draft without a vehicle list gives an empty list. The map then ends up
                    // empty and the summary text empty.
                    if (draftItem.getVehicle() != null) {
                        for (Vehicle vehicle : draftItem.getVehicle()) {
                            vehicles.add(new VehicleItem(vehicle.getVehicle(), vehicle.getBarbar()));
                        }
                    }
                    // Group the barbars of the draft by vehicle type
                    activity.vehicleMap.clear();
                    // For each entry, gathers the barbar of every entry with the same vehicle.
                    // Example: (A,x),(A,y),(B,z) puts A→[x,y] twice, since the second put
                    // overwrites the first with an equal list, and then B→[z].
                    for (VehicleItem vehicleItem : vehicles) {
                        ArrayList barbars = new ArrayList<>();
                        String vehicle = vehicleItem.getVehicle();
                        for (VehicleItem other : vehicles) {
                            if (vehicle.equals(other.getVehicle())) {
                                barbars.add(other.getBarbar());
                            }
                        }
                        activity.vehicleMap.put(vehicle, barbars);
                    }
                    // Summary text: " (vehicle count) " per vehicle type
                    for (Map.Entry<?, ?> entry : activity.vehicleMap.entrySet()) {
                        // With the example above, each entry appends " (" + key + size + ") ",
                        // giving " (A2)  (B1) " in the map's iteration order.
                        builder.append(" (");
                        builder.append((String) entry.getKey());
                        builder.append(((List<?>) entry.getValue()).size());
                        builder.append(") ");
                    }
                    activity.binding.vehiclesText.setText(builder.toString());
                    activity.binding.vehiclesText.setText(builder.toString());
                    // newLoad keeps this same list instance, while vehicleItems is cleared and
                    // refilled with its elements.
                    activity.newLoad.setVehicle(vehicles);
                    activity.vehicleItems.clear();
                    activity.vehicleItems.addAll(vehicles);
                    // Runs after every form field is set, so the validation state reflects the
                    // draft just applied.
                    activity.updateValidationState(activity.isFormValid());
                }
            }
        }
    }

    @Override
    public final boolean setItem(Object Item) {
        // The cast throws ClassCastException for any object that is not a DraftResultItem.
        this.mItem = (DraftResultItem) Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 22 is this variable's id, and setVariable dispatches on the same value.
        notifyPropertyChanged(22);
        requestRebind();
        return true;
    }
    @Override
    public final void setListener(DraftAdapter.DraftViewHolder Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this binding does not declare, so the caller knows the variable
        // was not applied.
        switch (variableId) {
            case 22: setItem(variable); return true;
            case 36: setListener((DraftAdapter.DraftViewHolder) variable); return true;
        }
        return false;
    }
}
