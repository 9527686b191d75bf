package coworker.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import app.binding.ResultItemBinding;
import app.coworker.CoworkerListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultItem;

import m1.p1_2;

/**
 * Every item must be a ResultItem: binding and both comparisons below cast without checking.
 */
public final class CoworkerListAdapter extends p1_2 {

    public CoworkerListAdapter() {
        super(DIFF_CALLBACK);
    }
    public Context context;
    public ResultItemBinding itemBinding;
    public CoworkerListener listener;

    public final class CoworkerViewHolder extends RecyclerView.b0_2 {
        public ResultItemBinding binding;
        public String username;
        public String objectId;

        public CoworkerViewHolder(ResultItemBinding binding) {
            super(binding.v);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.b0_2 o(ViewGroup parent, int viewType) {
        // Overwritten on each inflation, so this field only ever holds the most recently created
        // row binding, not the one for any given position.
        itemBinding = (ResultItemBinding) androidx.databinding.g_2.c(LayoutInflater.from(parent.getContext()),
                R.layout.item_driver_coworker, parent, false, null);
        return new CoworkerViewHolder(itemBinding);
    }

    @Override
    public void n(RecyclerView.b0_2 holder, int position) {
        CoworkerViewHolder holder1 = (CoworkerViewHolder) holder;
        ResultItem item = (ResultItem) A(position);

                    // A null item skips binding, so the holder keeps the username, objectId and
                    // item from its previous position.
                    if (item != null) {
                        holder1.username = item.getUsername();
                        holder1.objectId = item.getObjectId();
                        holder1.binding.setItem(item);
                        holder1.binding.i();
                        holder1.binding.setViewHolder(holder1);
                    }
                }

    @Override
    public int e() {
        return super.e();
    }

    public static final q_2.e_2 DIFF_CALLBACK = new q_2.e_2() {
                @Override
                public boolean a(Object oldItem, Object newItem) {
                    // Compares whole items through ResultItem.equals, so any changed field counts
                    // as a difference.
                    return ((ResultItem) newItem).equals((ResultItem) oldItem);
                }

                @Override
                public boolean b(Object oldItem, Object newItem) {
                    // The old item's objectId must be non-null, or this comparison throws.
                    return ((ResultItem) oldItem).getObjectId().equals(((ResultItem) newItem).getObjectId());
                }
            };
}
