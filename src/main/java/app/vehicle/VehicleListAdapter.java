/*
 * Shows one check box per barbar item of a single vehicle, checked when selectedItems holds an
 * entry with the same barbar and this adapter's vehicle. Row views are recycled through a
 * ViewHolder stored as the view's tag.
 */
package app.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import java.util.List;

public final class VehicleListAdapter extends ArrayAdapter {

    /**
     * Only the four-argument constructor sets items, selectedItems and vehicle; getCount and
     * getItem read items directly.
     */
    public List<VehicleItem> items;
    public List<VehicleItem> selectedItems;
    public String vehicle;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
            holder.checkBox = view.findViewById(R.id.cb_vehicle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        VehicleItem item = this.items.get(position);

        if (item != null) {
            holder.checkBox.setText(item.getBarbar());
        }
        // The listener is detached before the checked state is restored; otherwise setting it on a
        // recycled view would fire the previous row's VehicleCheckListener and send an onAdd or
        // onRemove that the user did not make.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(false);
        // Each box starts unchecked and is checked only on a match, e.g. selected (A,x) checks
        // barbar x only in the grid whose vehicle is A.
        if (selectedItems != null) {
            for (VehicleItem selected : selectedItems) {
                if (item != null && selected.getBarbar().equals(item.getBarbar()) && selected.getVehicle().equals(vehicle)) {
                    holder.checkBox.setChecked(true);
                }
            }
        }
        // A fresh listener per bind carries this position's item, so changes report the barbar now
        // shown.
        holder.checkBox.setOnCheckedChangeListener(new VehicleCheckListener(item));
        return view;
    }
    public VehicleListAdapter(List<VehicleItem> items, Context context, List<VehicleItem> selectedItems, String vehicle) {
        super(context, R.layout.item_list, items);
        this.items = items;
        this.selectedItems = selectedItems;
        this.vehicle = vehicle;
    }

    public VehicleListAdapter(Context context) {
        super(context, R.layout.item_list);
    }

    public static final class ViewHolder {
        public CheckBox checkBox;
    }
}
