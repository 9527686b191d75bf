/*
 * Binds one caption: the string passed to setVehicleName is written to a single text view on the
 * next binding pass. The setter and invalidateAll set dirty bits under the object lock, and
 * executeBindings takes and clears them before writing. The grid and the other views are only
 * mapped and passed to the parent class, and this class never updates them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.vehicle.VehicleGridView;

public final class VehicleSelectBinding2 extends VehicleSelectBinding {

    /**
     * These are slots 2 to 4 of the mapBindings array; the root is at slot 0 and a text view is at
     * slot 1.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tv_selected_barbar, 2);
        VIEW_IDS.put(R.id.lsv_barbar, 3);
        VIEW_IDS.put(R.id.view, 4);
    }

    // bit 0: selected vehicle changed, bit 2: initial binding
    public long dirtyFlags = -1L;

    public VehicleSelectBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private VehicleSelectBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // The root LinearLayout also fills the parent's first view field; slot 3 is the
        // VehicleGridView, and slots 2 and 1 are two text views.
        super(bindingComponent, view, (LinearLayout) views[0], (VehicleGridView) views[3], (TextView) views[2], (TextView) views[1]);
        LinearLayout llBarbar = (LinearLayout) views[0];
        VehicleGridView lsvBarbar = (VehicleGridView) views[3];
        TextView tvSelectedBarbar = (TextView) views[2];
        TextView txtSecond = (TextView) views[1];
        View view45 = (View) views[4];
        llBarbar.setTag(null);
        txtSecond.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, which the 0x5 mask covers, so the first pass writes the text even
            // if no name was set, passing null.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setVehicleName(String selectedVehicle) {
        this.selectedVehicle = selectedVehicle;
        synchronized (this) {
            // Bit 0 is also in the 0x5 mask. Example: setVehicleName("x") leaves the flags at 0x1,
            // and the next pass sets txtSecond to x.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String selectedVehicle = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        selectedVehicle = this.selectedVehicle;

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSecond, selectedVehicle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the text changes only through setVehicleName.
        return false;
    }
}
