package draft;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DraftResultItemBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.DraftResultItem;

import java.util.Objects;

/**
 * Paged list of the owner's saved drafts on the add-load form (callers also import it as
 * drafts.DraftAdapter and o3.DraftAdapter). Each row is an item_quick_draft_load binding whose
 * clicks go through the row's DraftViewHolder to {@link #callback}, the AddNewLoadActivity.
 */
public final class DraftAdapter extends PagingDataAdapter<DraftResultItem, DraftAdapter.DraftViewHolder> {
    public static final DiffUtil.ItemCallback<DraftResultItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<DraftResultItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull DraftResultItem oldItem, @NonNull DraftResultItem newItem) {
            return Objects.equals(oldItem.getObjectId(), newItem.getObjectId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DraftResultItem oldItem, @NonNull DraftResultItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    /** The screen that owns the list: chosen drafts fill its form, deleted ones refresh it. */
    public Object callback;

    public DraftAdapter() {
        super(DIFF_CALLBACK);
    }

    @NonNull
    @Override
    public DraftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DraftResultItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_quick_draft_load, parent, false);
        return new DraftViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DraftViewHolder holder, int position) {
        DraftResultItem item = getItem(position);
        holder.draftItem = item;
        holder.draftId = item != null ? item.getObjectId() : null;
        holder.binding.setItem(item);
        holder.binding.setListener(holder);
        holder.binding.executePendingBindings();
    }

    public static final class DraftViewHolder extends RecyclerView.ViewHolder {
        public final DraftAdapter adapter;
        public final DraftResultItemBinding binding;
        public String draftId;
        public DraftResultItem draftItem;

        public DraftViewHolder(DraftAdapter adapter, DraftResultItemBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
