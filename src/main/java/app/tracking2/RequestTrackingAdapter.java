/*
 * Paging list adapter for tracking request items. Each row is inflated as a data-bound layout,
 * given its item, and styled from the item's status string, which sets the tag text, icon, colors,
 * background, and the visibility of four action buttons and a divider. Page updates match rows by
 * objectId and rebind a row when its items differ by equals. Each view holder also stores the
 * item, its id and the user name, and it serves as its binding's click handler.
 */
package app.tracking2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TrackingItemBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultTrackingItem;

import java.util.Objects;

import androidx.paging.PagingDataAdapter;

@SuppressWarnings({"rawtypes", "unchecked", "unused"})
public final class RequestTrackingAdapter extends PagingDataAdapter {

    // Holds whichever binding onCreateViewHolder inflated last; onBindViewHolder works only
    // through each holder's own binding.
    public TrackingItemBinding binding;
    public Context context;

    // The context is used only to resolve tag background drawables while binding; DIFF_CALLBACK
    // drives change detection for submitted pages.
    public RequestTrackingAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType; attachToParent is false because
        // RecyclerView attaches the view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_request_driver, parent, false, null);
        return new TrackingViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder is registered as its own binding's click handler, so click expressions in the
        // layout call into this holder.
        ResultTrackingItem item = (ResultTrackingItem) getItem(position);
        ((TrackingViewHolder) holder).binding.setItem(item);
        ((TrackingViewHolder) holder).binding.setClickHandler((TrackingViewHolder) holder);

        // The user name is copied into the holder only when the item has a user object.
        if (item.getUser() != null) {
            ((TrackingViewHolder) holder).username = item.getUser().getUsername();
        }
        ((TrackingViewHolder) holder).item = item;
        ((TrackingViewHolder) holder).objectId = item.getObjectId();
        ((TrackingViewHolder) holder).binding.nameText.setCompoundDrawablePadding(8);
        // With a null status no styling step runs; each recognised status sets the tag text, icon,
        // background and color, and shows or hides the four buttons.
        if (item.getStatus() != null) {
            // Statuses are matched by exact, case-sensitive string equality. For example, accepted
            // shows buttons one, two and four, rejected shows only button one, and waiting shows
            // buttons one and three.
            if (Objects.requireNonNull(item.getStatus()).equals("accepted")) {
                ((TrackingViewHolder) holder).binding.nameText.setText("تایید شد");
                ((TrackingViewHolder) holder).binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_accept, 0);
                ((TrackingViewHolder) holder).binding.nameText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_accept_tag));
                ((TrackingViewHolder) holder).binding.nameText.setTextColor(Color.parseColor("#13883D"));
                ((TrackingViewHolder) holder).binding.thirdButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.secondButton.setVisibility(View.VISIBLE);
                ((TrackingViewHolder) holder).binding.firstButton.setVisibility(View.VISIBLE);
                ((TrackingViewHolder) holder).binding.fourthButton.setVisibility(View.VISIBLE);
            } else if (Objects.requireNonNull(item.getStatus()).equals("rejected")) {
                ((TrackingViewHolder) holder).binding.nameText.setText("رد شد");
                ((TrackingViewHolder) holder).binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reject_red, 0);
                ((TrackingViewHolder) holder).binding.nameText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_reject_tag));
                ((TrackingViewHolder) holder).binding.nameText.setTextColor(Color.parseColor("#E54B4A"));
                ((TrackingViewHolder) holder).binding.thirdButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.secondButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.firstButton.setVisibility(View.VISIBLE);
                ((TrackingViewHolder) holder).binding.fourthButton.setVisibility(View.GONE);
            } else if (Objects.requireNonNull(item.getStatus()).equals("waiting")) {
                ((TrackingViewHolder) holder).binding.nameText.setText("در انتظار");
                ((TrackingViewHolder) holder).binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_waiting, 0);
                ((TrackingViewHolder) holder).binding.nameText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_waiting_tag));
                ((TrackingViewHolder) holder).binding.nameText.setTextColor(Color.parseColor("#707070"));
                ((TrackingViewHolder) holder).binding.thirdButton.setVisibility(View.VISIBLE);
                ((TrackingViewHolder) holder).binding.secondButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.firstButton.setVisibility(View.VISIBLE);
                ((TrackingViewHolder) holder).binding.fourthButton.setVisibility(View.GONE);
            } else if (Objects.requireNonNull(item.getStatus()).equals("done")) {
                ((TrackingViewHolder) holder).binding.nameText.setText("اتمام");
                ((TrackingViewHolder) holder).binding.nameText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_waiting_tag));
                ((TrackingViewHolder) holder).binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_flag, 0);
                ((TrackingViewHolder) holder).binding.nameText.setTextColor(Color.parseColor("#707070"));
                ((TrackingViewHolder) holder).binding.thirdButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.secondButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.firstButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.fourthButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.divider.setVisibility(View.GONE);
                // Done and canceled both hide all four buttons and the divider, then return early.
                // Only accepted, rejected and waiting reach the line after the chain that makes
                // the divider visible again.
                return;
            } else if (Objects.requireNonNull(item.getStatus()).equals("canceled")) {
                ((TrackingViewHolder) holder).binding.nameText.setText("لغو شد");
                ((TrackingViewHolder) holder).binding.nameText.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_reject_tag));
                ((TrackingViewHolder) holder).binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reject_red, 0);
                ((TrackingViewHolder) holder).binding.nameText.setTextColor(Color.parseColor("#E54B4A"));
                ((TrackingViewHolder) holder).binding.thirdButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.secondButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.firstButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.fourthButton.setVisibility(View.GONE);
                ((TrackingViewHolder) holder).binding.divider.setVisibility(View.GONE);
                // Canceled differs from done only in its text, its red color, and the reject
                // background and icon.
                return;
            } else {
                // Unknown status: leave the item as it is
                return;
            }
            ((TrackingViewHolder) holder).binding.divider.setVisibility(View.VISIBLE);
        }
    }

    // Paging calls areItemsTheSame first to pair old and new rows, then calls areContentsTheSame
    // on matched pairs to decide whether a rebind is needed.
    public static final DiffUtil.ItemCallback<ResultTrackingItem> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ResultTrackingItem>() {
                @Override
                public boolean areContentsTheSame(
                        @NonNull ResultTrackingItem oldItem, @NonNull ResultTrackingItem newItem) {
                    // Relies on ResultTrackingItem's equals, so any field that equals compares
                    // triggers a rebind when it changes.
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areItemsTheSame(@NonNull ResultTrackingItem oldItem,
                                 @NonNull ResultTrackingItem newItem) {
                    // Objects.equals treats two null objectIds as the same item.
                    return Objects.equals(oldItem.getObjectId(), newItem.getObjectId());
                }
            };

    // A non-static inner class, so each holder keeps a reference to its adapter; its public fields
    // are filled in onBindViewHolder.
    public final class TrackingViewHolder extends RecyclerView.ViewHolder {

        public static final int ITEM_TYPE = 0x0;
        public TrackingItemBinding binding;
        public String username;
        public String objectId;
        public ResultTrackingItem item;

        public TrackingViewHolder(TrackingItemBinding trackingItemBinding) {
            // The binding's root view becomes this holder's itemView.
            super(trackingItemBinding.getRoot());
            binding = trackingItemBinding;
        }
    }

}
