package rating;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.RatingDriverResult;

import m1.p1_2;

import app.binding.RatingDriverBinding;

/**
 * Rows are compared with DIFF_CALLBACK, which is passed to the superclass constructor: b matches
 * rows by id alone and a by full equals. A row whose id is unchanged but whose fields differ is
 * matched by b and still fails a.
 */
public final class RatingDriverAdapter extends p1_2 {
    public static final q_2.e_2 DIFF_CALLBACK = new q_2.e_2() {
        @Override
        public final boolean a(Object obj, Object obj2) {
            RatingDriverResult ratingDriverResult = (RatingDriverResult) obj;
            RatingDriverResult ratingDriverResult2 = (RatingDriverResult) obj2;
            return ratingDriverResult.equals(ratingDriverResult2);
        }

        @Override
        public final boolean b(Object obj, Object obj2) {
            RatingDriverResult ratingDriverResult = (RatingDriverResult) obj;
            RatingDriverResult ratingDriverResult2 = (RatingDriverResult) obj2;
            return ratingDriverResult.getId() == ratingDriverResult2.getId();
        }
    };
    public RatingDriverBinding binding;
    public u_2<Boolean> enabledState = new u_2<>();
    public u_2<Boolean> errorState = new u_2<>();

    public RatingDriverAdapter() {
        super(DIFF_CALLBACK);
    }

    /**
     * Holders are reused across rows, so rating is replaced on every bind. RateSubmitClickListener
     * and RatingViewPointHandler read holder.rating, so it must be set before the holder becomes
     * the binding's view model.
     */
    @Override
    public final void n(RecyclerView.b0_2 viewHolder, int i) {
        RatingViewHolder ratingViewHolder = (RatingViewHolder) viewHolder;
        RatingDriverResult ratingDriverResult = (RatingDriverResult) A(i);
        ratingViewHolder.binding.setItem(ratingDriverResult);
        ratingViewHolder.rating = ratingDriverResult;
        ratingViewHolder.binding.i();
        ratingViewHolder.binding.setViewModel(ratingViewHolder);
    }

    @Override
    public final RecyclerView.b0_2 o(ViewGroup viewGroup, int i) {
        this.binding = (RatingDriverBinding) androidx.databinding.g_2.c(LayoutInflater.from(viewGroup.getContext()), R.layout.item_rating_driver_to_owner, viewGroup, false, null);
        return new RatingViewHolder(this.binding, this.enabledState, this.errorState);
    }

    public static final class RatingViewHolder extends RecyclerView.b0_2 {
        public static final int viewType = 0;
        public u_2<Boolean> enabledState;
        public u_2<Boolean> errorState;
        public RatingDriverBinding binding;
        public RatingDriverResult rating;

        public RatingViewHolder(RatingDriverBinding ratingDriverBinding, u_2<Boolean> enabledState, u_2<Boolean> errorState) {
            super(ratingDriverBinding.v);
            this.binding = ratingDriverBinding;
            this.enabledState = enabledState;
            this.errorState = errorState;
        }
    }

    /**
     * LoadStateHandler treats 0 here as an empty list.
     */
    @Override
    public final int e() {
        return super.e();
    }
}
