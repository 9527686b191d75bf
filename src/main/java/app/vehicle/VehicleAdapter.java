/*
 * Lists vehicle names in a RecyclerView, each row a collapsible header over a grid of that
 * vehicle's barbar options taken from allItems. Every bind builds a fresh VehicleListAdapter over
 * the matching items and the shared selectedItems list, collapses the row, and writes the barbars
 * already picked for that vehicle into txtFirst. Check-box changes in the grids reach the static
 * listener through VehicleCheckListener, so the listener of the most recently constructed adapter
 * receives every change. context is set only in onAttachedToRecyclerView, so the adapter must be
 * attached before rows are bound.
 */
package app.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.VehicleSelectBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class VehicleAdapter extends RecyclerView.Adapter {

    public VehicleSelectBinding binding;
    public ArrayList allItems = new ArrayList();
    public ArrayList filteredItems;
    public Context context;
    public ArrayList vehicleNames = new ArrayList();
    /**
     * Static so VehicleCheckListener can reach it without a reference to the adapter; each new
     * VehicleAdapter overwrites it.
     */
    public static Listener listener;
    /**
     * Held by reference, not copied, so the owner's onAdd and onRemove changes to the same list
     * show on the next bind.
     */
    public List<VehicleItem> selectedItems;

    public interface Listener {
        void onAdd(VehicleItem vehicleItem);
        void onRemove(VehicleItem vehicleItem);
    }

    /**
     * vehicleNames and allItems are both replaced.
     */
    public final void setData(List<VehicleItem> vehicleItem, List<String> vehicles) {
        // Old rows are reported as removed before the new names go in, and a full refresh follows;
        // vehicleNames alone drives getItemCount, while allItems only feeds each row's filtering.
        int oldSize = this.vehicleNames.size();
        this.vehicleNames.subList(0, oldSize).clear();
        this.notifyItemRangeRemoved(0, oldSize);
        this.notifyDataSetChanged();
        this.vehicleNames.addAll(vehicles);
        this.allItems.clear();
        this.allItems.addAll(vehicleItem);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Rows follow names, not items, so a name with no matching item still gets a row, with an
        // empty grid.
        return this.vehicleNames.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vehicle, parent, false, null);
        VehicleSelectBinding binding = this.binding;
        return new ItemViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // Here true marks the row as collapsed: onClick shows the grid when the flag is true and
        // then sets it to false.
        itemViewHolder.expanded = true;
        String vehicleName = (String) vehicleNames.get(position);
        itemViewHolder.binding.setVehicleName(vehicleName);
        itemViewHolder.binding.txtSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_arrow, 0, 0, 0);

        // Create and set the adapter for this vehicle's items
        Context context = this.context;
        VehicleListAdapter adapter = new VehicleListAdapter(context);
        filteredItems = new ArrayList();
        // Add items to the filteredItems list
        for (VehicleItem item : (ArrayList<VehicleItem>) allItems) {
            if (Objects.equals(item.getVehicle(), vehicleName)) {
                filteredItems.add(new VehicleItem(item.getVehicle(), item.getBarbar()));
            }
        }
        adapter = new VehicleListAdapter(filteredItems, this.context, selectedItems, vehicleName);
        itemViewHolder.binding.vehicleGrid.setAdapter(adapter);
        itemViewHolder.binding.txtSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_arrow, 0, 0, 0);
        // Every bind collapses the grid, since a recycled holder may still show the grid it had
        // for another position.
        itemViewHolder.binding.vehicleGrid.setVisibility(View.GONE);
        itemViewHolder.binding.setVehicleName(vehicleName);
        itemViewHolder.binding.executePendingBindings();

        StringBuilder selectedItemsText = new StringBuilder();
        itemViewHolder.binding.txtFirst.setVisibility(View.GONE);
        itemViewHolder.binding.txtFirst.setText("");

        // Picks for this vehicle are listed in brackets, e.g. (A,x) and (A,z) on row A give "[x]
        // [z] "; txtFirst stays hidden when none match.
        if(selectedItems.size() > 0){
            for (VehicleItem selectedItem : selectedItems) {
                if (selectedItem != null && vehicleName != null && Objects.equals(selectedItem.getVehicle(), vehicleName)) {
                    itemViewHolder.binding.txtFirst.setVisibility(View.VISIBLE);
                    selectedItemsText.append("[").append(selectedItem.getBarbar()).append("] ");
                }
            }

            itemViewHolder.binding.txtFirst.setText(selectedItemsText);
        }


    }

    public VehicleAdapter(Listener listener, List<VehicleItem> selectedItem) {
        super();
        VehicleAdapter.listener = listener;
        this.selectedItems = selectedItem;
    }

    /**
     * The whole row root is the click target; each click flips the arrow icon and the grid's
     * visibility together.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public VehicleSelectBinding binding;

        public boolean expanded;

        @Override
        public final void onClick(View view) {
            if (this.expanded) {
                binding.txtSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_arrow, 0, 0, 0);
                binding.vehicleGrid.setVisibility(View.VISIBLE);
                this.expanded = false;
            } else {
                binding.txtSecond.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_arrow, 0, 0, 0);
                binding.vehicleGrid.setVisibility(View.GONE);
                this.expanded = true;
            }
        }

        public ItemViewHolder(VehicleSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.expanded = true;
            binding.getRoot().setOnClickListener(this);
        }
    }
}
