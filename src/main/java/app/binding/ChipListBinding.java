/*
 * Binds the chip-list layout. It fills the inherited views from the inflated tree, shows the
 * selected vehicle's two text values in a text view, and routes clicks on its two buttons to the
 * picker dialog held in filter. Each setter sets a dirty bit and requests a rebind;
 * executeBindings then clears the bits and updates only the views whose inputs changed. The click
 * handlers read filter when the click happens, so changing filter needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickListener;
import app.editvehicle.SelectedVehicle;
import app.editvehicle.VehicleTypePickerDialog;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public final class ChipListBinding extends AbstractChipListBinding implements ClickListener.ClickHandler {

    /**
     * Maps the two views that have ids but no binding expressions to their slots in the array that
     * mapBindings returns: chipGroup goes to index 4 and the place list to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chipGroup, 4);
        sViewsWithIds.put(R.id.recycle_place, 5);
    }
    // flag 0 (0x1L): filter
    // flag 1 (0x2L): place
    // flag 2 (0x4L): initial state
    public long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final MaterialButton actionButton;
    // listeners
    public final ClickListener mCallback7;
    public final ClickListener mCallback8;

    public ChipListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: the root layout at 0 and the other views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChipListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[5]
            );
        ChipGroup chipGroup = (ChipGroup) bindings[4];
        // Clears the layout tags that mapBindings used to find these views by index.
        this.clearButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.actionButton = (MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new ClickListener(this, 2);
        // These ids are the cases onClick switches on: the clear button gets 2 and the action
        // button gets 1 when executeBindings attaches them.
        mCallback8 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // filter != null
                boolean filterJavaLangObjectNull = false;
                // filter
                VehicleTypePickerDialog filter = this.filter;
                // With no filter set, the click does nothing.
                filterJavaLangObjectNull = (filter) != (null);
                if (filterJavaLangObjectNull) {
                    filter.m0(false, false);
                }
                break;
            }
            case 2: {
                // filter
                VehicleTypePickerDialog filter = this.filter;
                // filter != null
                boolean filterJavaLangObjectNull = false;
                filterJavaLangObjectNull = (filter) != (null);
                if (filterJavaLangObjectNull) {
                    // Outside the sub list this button does what the action button does; inside
                    // it, the branch below returns to the main list and resets the button's label
                    // to a fixed text.
                    if (!filter.subListShown) {
                        filter.m0(false, false);
                    } else {
                        // Go back from the sub list to the main list.
                        filter.subListShown = false;
                        filter.binding.clearButton.setText("\u0627\u0646\u0635\u0631\u0627\u0641");
                        filter.binding.placeList.e0(0);
                        filter.showMainList();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int callbackId) {
        // There are no observable fields, so a field change never needs a rebind.
        return false;
    }

    @Override
    public final void setFilter(@Nullable VehicleTypePickerDialog filter) {
        this.filter = filter;
        synchronized(this) {
            // executeBindings only tests the masks 0x6 and 0x4, so this bit on its own updates no
            // view; it still makes hasPendingBindings return true until the next pass.
            mDirtyFlags_1 |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setPlace(@Nullable SelectedVehicle place) {
        this.place = place;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rebuilds the text.
            mDirtyFlags_1 |= 0x2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags_1;
            // Flags are copied and cleared under the lock, so a setter that runs during the pass
            // schedules a new pass and its change is not lost.
            mDirtyFlags_1 = 0;
        }
        // place
        SelectedVehicle place = this.place;
        // java.lang.String.format("(%S - %S)", place.vehicle, place.barbar)
        String javaLangStringFormatStringSTSTPlaceVehiclePlaceBarbar = null;

        // Runs when place changed or on the first pass. Example: vehicle "van" and barbar "box"
        // give "(VAN - BOX)", because %S upper-cases its argument; a null place gives "(NULL -
        // NULL)".
        if ((dirtyFlags & 0x6L) != 0) {
            // place.barbar
            String placeBarbar = null;
            // place.vehicle
            String placeVehicle = null;
            if (place != null) {
                placeBarbar = place.barbar;
                placeVehicle = place.vehicle;
            }
            javaLangStringFormatStringSTSTPlaceVehiclePlaceBarbar = String.format("(%S - %S)", placeVehicle, placeBarbar);
        }
        // Listeners are attached once, on the initial-state pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clearButton.setOnClickListener(this.mCallback7);
            this.actionButton.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringFormatStringSTSTPlaceVehiclePlaceBarbar);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 start value with only the initial-state bit, so the first pass
            // attaches the listeners and builds the text.
            mDirtyFlags_1 = 0x4L;
        }
        requestRebind();
    }
}
