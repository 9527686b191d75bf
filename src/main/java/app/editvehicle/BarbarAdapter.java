/*
 * Shows a list of strings in a RecyclerView, one inflated item binding per row. Each row gets a
 * VehicleClickListener that carries its text. The same adapter first lists vehicle names and then
 * barbars; replaceItems swaps the whole list, and the listener uses dialog to route clicks.
 */
package app.editvehicle;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AbstractLinearTextBinding;

import co.caldefen.loadowner.R;

import java.util.ArrayList;
import java.util.List;

public final class BarbarAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before any row is clicked, because VehicleClickListener casts it to
     * VehicleTypePickerDialog.
     */
    public VehicleSelectionListener dialog;
    /**
     * Owned by the adapter. replaceItems copies entries into it instead of keeping the caller's
     * list, so clearing the caller's list later leaves the rows intact.
     */
    public ArrayList items = new ArrayList();

    public interface VehicleSelectionListener {
    }

    public static final class BarbarViewHolder extends RecyclerView.ViewHolder {
        public AbstractLinearTextBinding binding;

        public BarbarViewHolder(AbstractLinearTextBinding abstractLinearTextBinding) {
            super(abstractLinearTextBinding.v);
            this.binding = abstractLinearTextBinding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BarbarViewHolder barbarViewHolder = (BarbarViewHolder) holder;
        String str = (String) this.items.get(i);
        barbarViewHolder.binding.setText(str);
        // A new listener is made on each bind, so a recycled holder carries the string of the row
        // it now shows.
        barbarViewHolder.binding.rootLayout.setOnClickListener(new VehicleClickListener(this, str));
        barbarViewHolder.binding.setText(str);
        barbarViewHolder.binding.i();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return new BarbarViewHolder((AbstractLinearTextBinding) DataBindingUtil.inflate(from, R.layout.item_edit_vehicle_dialog, viewGroup, false, null));
    }

    /**
     * Clears the current items before adding the new ones, so passing this adapter's own items
     * list would leave it empty.
     */
    public final void replaceItems(List<String> list) {
        int size = this.items.size();
        this.items.subList(0, size).clear();
        l(0, size);
        notifyDataSetChanged();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
