/*
 * Holds the vehicle selection layout's root, its grid view and two texts, plus the selected
 * vehicle name that concrete bindings receive through setVehicleName.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.vehicle.VehicleGridView;

public abstract class VehicleSelectBinding extends ViewDataBinding {

    public final LinearLayout layoutRoot;
    public final VehicleGridView vehicleGrid;
    public final TextView txtFirst;
    public final TextView txtSecond;

    public VehicleSelectBinding(Object _bindingComponent, View _root,
                                LinearLayout layoutRoot,
                                VehicleGridView vehicleGrid,
                                TextView txtFirst,
                                TextView txtSecond) {
        // The layout registers no observed fields with the base class.
        super(_bindingComponent, _root, 0);

        this.layoutRoot = layoutRoot;
        this.vehicleGrid = vehicleGrid;
        this.txtFirst = txtFirst;
        this.txtSecond = txtSecond;
    }


    public abstract void setVehicleName(String selectedVehicle);

    /**
     * Null until assigned, so an unset name is distinct from an empty one.
     */
    public String selectedVehicle;
}
