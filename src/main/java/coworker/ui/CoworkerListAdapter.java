/*
 * Adapts paged ResultItem data to coworker rows. Each row is inflated from item_driver_coworker
 * into a CoworkerViewHolder. Binding copies the item's username and objectId into the holder and
 * sets the holder as the row's presenter. DIFF_CALLBACK lets the paging adapter match rows by
 * objectId and redraw a row when equals reports a change.
 */
package coworker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.ResultItemBinding;
import app.coworker.CoworkerListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultItem;

import androidx.paging.PagingDataAdapter;

public final class CoworkerListAdapter extends PagingDataAdapter {

    public CoworkerListAdapter() {
        super(DIFF_CALLBACK);
    }
    public Context context;
    /**
     * Overwritten each time a row is inflated, so it refers only to the binding of the most
     * recently created row.
     */
    public ResultItemBinding itemBinding;
    public CoworkerListener listener;

    public final class CoworkerViewHolder extends RecyclerView.ViewHolder {
        public final CoworkerListAdapter adapter = CoworkerListAdapter.this;
        public ResultItemBinding binding;
        public String phoneNumber;
        public String coworkerId;

        public CoworkerViewHolder(ResultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemBinding = (ResultItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_driver_coworker, parent, false, null);
        return new CoworkerViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoworkerViewHolder holder1 = (CoworkerViewHolder) holder;
        ResultItem item = (ResultItem) getItem(position);

                    // getItem returns null for a position whose page is not loaded yet; such a row
                    // keeps whatever the holder showed before.
                    if (item != null) {
                        holder1.phoneNumber = item.getUsername();
                        holder1.coworkerId = item.getObjectId();
                        holder1.binding.setItem(item);
                        // executePendingBindings applies the item at once instead of on the next
                        // frame, so a recycled row does not briefly show its old item.
                        holder1.binding.executePendingBindings();
                        holder1.binding.setPresenter(holder1);
                    }
                }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
                @Override
                public boolean areContentsTheSame(Object oldItem, Object newItem) {
                    return ((ResultItem) newItem).equals((ResultItem) oldItem);
                }

                @Override
                public boolean areItemsTheSame(Object oldItem, Object newItem) {
                    // Identity is the objectId alone; two items with equal ids but different
                    // fields count as the same row with changed contents.
                    return ((ResultItem) oldItem).getObjectId().equals(((ResultItem) newItem).getObjectId());
                }
            };
}
