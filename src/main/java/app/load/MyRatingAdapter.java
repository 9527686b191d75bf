/*
 * PagingDataAdapter diffs each new page list with DIFF_CALLBACK. onCreateViewHolder inflates one
 * binding per row, and the holder keeps it. onBindViewHolder hands the row's rating to that
 * binding.
 */
package app.load;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RatingBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultMyRating;

import java.util.Objects;

/** Rows of the "my ratings" tab (item_my_rating_driver_to_owner), one per rating the owner gave. */
public final class MyRatingAdapter extends PagingDataAdapter<ResultMyRating, MyRatingAdapter.MyRatingHolder> {
    public static final DiffUtil.ItemCallback<ResultMyRating> DIFF_CALLBACK = new DiffUtil.ItemCallback<ResultMyRating>() {
        @Override
        public boolean areItemsTheSame(ResultMyRating oldItem, ResultMyRating newItem) {
            // Rows count as the same when their ids match; Objects.equals also treats two null ids
            // as equal.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(ResultMyRating oldItem, ResultMyRating newItem) {
            // Uses ResultMyRating.equals, so a change in any field it compares rebinds the row.
            return oldItem.equals(newItem);
        }
    };

    public MyRatingAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public MyRatingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RatingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_my_rating_driver_to_owner, parent, false);
        return new MyRatingHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyRatingHolder holder, int position) {
        // LoadingPresenter's config turns placeholders off, so getItem returns loaded ratings.
        holder.binding.setRating(getItem(position));
        // Applies the binding now rather than on the next frame, so a recycled row does not show
        // its old rating for a frame.
        holder.binding.executePendingBindings();
    }

    public static final class MyRatingHolder extends RecyclerView.ViewHolder {
        public final RatingBinding binding;

        public MyRatingHolder(RatingBinding binding) {
            // The row's view is the binding's root, and the holder keeps the binding so it can be
            // rebound.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
