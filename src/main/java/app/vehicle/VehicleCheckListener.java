/*
 * Forwards a barbar check box's state change to the static VehicleAdapter.listener as a fresh copy
 * of the item, calling onAdd when checked and onRemove when unchecked. A null item is ignored, and
 * a VehicleAdapter must have been constructed first so that the listener is set.
 */
package app.vehicle;

import android.widget.CompoundButton;

import co.caldefen.loadowner.ui.vehicle.VehicleItem;

public final class VehicleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VehicleItem item;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VehicleItem item = this.item;
        if (item != null) {
            item = new VehicleItem(item.getVehicle(), item.getBarbar());
            if (isChecked) {
                VehicleAdapter.Listener listener = VehicleAdapter.listener;
                listener.onAdd(item);
            } else {
                VehicleAdapter.Listener listener = VehicleAdapter.listener;
                listener.onRemove(item);
            }
        }
    }

    public VehicleCheckListener(VehicleItem vehicleItem) {
        this.item = vehicleItem;
    }
}
