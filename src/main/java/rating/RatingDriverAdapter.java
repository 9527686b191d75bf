/*
 * Paging adapter for the waiting driver ratings: it inflates one data-bound row per holder and, on
 * bind, puts the row's RatingDriverResult into both the binding and the holder. Every holder
 * receives the adapter's own enabledState and errorState instances, so row actions report through
 * two shared LiveData that the fragment observes.
 */
package rating;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.RatingDriverResult;

import androidx.paging.PagingDataAdapter;

import app.binding.RatingDriverBinding;

/**
 * Rows are compared with DIFF_CALLBACK, which is passed to the superclass constructor: areItemsTheSame matches
 * rows by id alone and areContentsTheSame by full equals. A row whose id is unchanged but whose fields differ is
 * matched by areItemsTheSame and still fails areContentsTheSame.
 */
public final class RatingDriverAdapter extends PagingDataAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            RatingDriverResult ratingDriverResult = (RatingDriverResult) obj;
            RatingDriverResult ratingDriverResult2 = (RatingDriverResult) obj2;
            return ratingDriverResult.equals(ratingDriverResult2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            RatingDriverResult ratingDriverResult = (RatingDriverResult) obj;
            RatingDriverResult ratingDriverResult2 = (RatingDriverResult) obj2;
            return java.util.Objects.equals(ratingDriverResult.getId(), ratingDriverResult2.getId());
        }
    };
    /**
     * Overwritten on each onCreateViewHolder, so it refers only to the most recently inflated row.
     */
    public RatingDriverBinding binding;
    /**
     * Handed to every holder; a post from any row reaches all observers of this one instance.
     */
    public MutableLiveData<Boolean> enabledState = new MutableLiveData<>();
    public MutableLiveData<Boolean> errorState = new MutableLiveData<>();

    public RatingDriverAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RatingViewHolder ratingViewHolder = (RatingViewHolder) viewHolder;
        // getItem may return null for placeholders, but the fragment's PagingConfig turns
        // placeholders off.
        RatingDriverResult ratingDriverResult = (RatingDriverResult) getItem(i);
        ratingViewHolder.binding.setItem(ratingDriverResult);
        // rating is what RateSubmitClickListener reads the driver and load ids from, so it must be
        // reset on every bind of a recycled holder.
        ratingViewHolder.rating = ratingDriverResult;
        // executePendingBindings applies the item at once; the setViewModel that follows is
        // applied on the binding's next scheduled pass.
        ratingViewHolder.binding.executePendingBindings();
        ratingViewHolder.binding.setViewModel(ratingViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.binding = (RatingDriverBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_rating_driver_to_owner, viewGroup, false, null);
        return new RatingViewHolder(this.binding, this.enabledState, this.errorState);
    }

    public static final class RatingViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public MutableLiveData<Boolean> enabledState;
        public MutableLiveData<Boolean> errorState;
        public RatingDriverBinding binding;
        public RatingDriverResult rating;

        public RatingViewHolder(RatingDriverBinding ratingDriverBinding, MutableLiveData<Boolean> enabledState, MutableLiveData<Boolean> errorState) {
            super(ratingDriverBinding.getRoot());
            this.binding = ratingDriverBinding;
            this.enabledState = enabledState;
            this.errorState = errorState;
        }
    }

    @Override
    public final int getItemCount() {
        // Delegates to PagingDataAdapter; LoadStateHandler uses it to tell an empty result from a
        // filled one.
        return super.getItemCount();
    }
}
