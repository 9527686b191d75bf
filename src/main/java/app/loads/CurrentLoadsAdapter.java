/*
 * Paging list adapter that binds each load into a row: a relative or calendar creation date, an
 * amount or fixed text, a status badge styled by load status, and a click handler that opens the
 * load's details. onCreateViewHolder inflates a data-binding row, and onBindViewHolder fills it.
 * It reuses the shared createdDate field, which is reset at the start of each bind. A null item
 * from getItem leaves the date title blank and skips the amount and status styling.
 */
package app.loads;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.LoadItemBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import androidx.paging.PagingDataAdapter;

public final class CurrentLoadsAdapter extends PagingDataAdapter<ResultLoadItem,
        CurrentLoadsAdapter.LoadViewHolder> {

    public AdapterListener listener;
    public Date createdDate = null;
    public LoadItemBinding itemBinding;

    public static DiffUtil.ItemCallback<ResultLoadItem> diffCallback =
            new DiffUtil.ItemCallback<ResultLoadItem>() {
                // areContentsTheSame() compares whole contents with equals; areItemsTheSame() treats two items as the same load
                // when their object ids match.
                @Override
                public final boolean areContentsTheSame(@NonNull ResultLoadItem oldItem,
                                       @NonNull ResultLoadItem newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public final boolean areItemsTheSame(@NonNull ResultLoadItem oldItem,
                                       @NonNull ResultLoadItem newItem) {
                    return oldItem.getObjectId() == newItem.getObjectId();
                }
            };

    public CurrentLoadsAdapter() {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(@NonNull LoadViewHolder holder, int i) {
        ResultLoadItem item = getItem(i);
        // The reset keeps a row whose item is null, has no timestamp or fails to parse from
        // showing the date of the row bound before it.
        createdDate = null;
        if (item != null) {
            try {
                if (item.getCreatedAt() != null) {
                    // Expects a timestamp with milliseconds and a trailing literal Z. The time is
                    // read in UTC, which the trailing Z denotes.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            Locale.ENGLISH);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    createdDate = simpleDateFormat.parse(item.getCreatedAt());
                }
            } catch (ParseException e) {
                // A timestamp that does not parse is only logged, and createdDate stays null, so
                // the title is blanked below.
                e.printStackTrace();
            }
        }

        Date currentDate = new Date();

        // The difference is 0 when no date was parsed, but the title is blanked in that case
        // anyway.
        long different = createdDate != null ? currentDate.getTime() - createdDate.getTime() : 0;

        System.out.println("startDate : " + currentDate);
        System.out.println("endDate : " + createdDate);
        System.out.println("different : " + different);

        // The day length is 86,400,000 ms. Integer division truncates, so 47 hours gives 1 day and
        // 23 hours gives 0. Days count elapsed time, not calendar days, so a load created late
        // yesterday can still count as day 0.
        long daysInMilli = 1000 * 60 * 60 * 24;
        long elapsedDays = different / daysInMilli;
        if (createdDate != null) {
            PersianDate persianCreatedAt = new PersianDate(createdDate);
            // Zero days and one day each get a fixed label. Any other count, including a negative
            // one from a future creation time, shows the creation date in the Persian calendar as
            // year/month/day.
            if (elapsedDays == 0) {
                holder.binding.titleView.setText("امروز");
            } else if (elapsedDays == 1) {
                holder.binding.titleView.setText("دیروز");
            } else {
                holder.binding.titleView.setText(PersianDateFormat.format(persianCreatedAt, "Y/m/d"));
            }
        } else {
            holder.binding.titleView.setText("");
        }
        if (item != null) {
            // A null amount becomes 0, and values from 1 to 10 are kept as they are. Amounts above
            // 10 are divided by 10 with integer division, so 125000 becomes 12500 and 125 becomes
            // 12.
            Long safiAmountValue;
            if (item.getDriverSafi() != null) {
                safiAmountValue = item.getDriverSafi();

                if (item.getDriverSafi() > 10) {
                    safiAmountValue = item.getDriverSafi() / 10;
                }
            } else {
                safiAmountValue = 0L;
            }

            // A zero amount puts fixed text in destinationView and hides priceView. Otherwise
            // priceView shows a unit label and destinationView shows the formatted amount.
            if (safiAmountValue == 0) {
                holder.binding.destinationView.setText("توافقی");
                holder.binding.priceView.setVisibility(View.GONE);
            } else {

                holder.binding.priceView.setVisibility(View.VISIBLE);
                // A null safiType counts as 0. Only type 2 selects the first label; every other
                // value selects the second.
                int safiType = 0;
                if (item.getSafiType() != null) {
                    safiType = item.getSafiType();
                }

                if (safiType == 2) {
                    holder.binding.priceView.setText("صافی به ازای تن، تومان");
                } else {
                    holder.binding.priceView.setText("صافی کل، تومان");
                }
                // The integer format uses the default locale and its grouping, for example 12500
                // becomes 12,500 in an English locale.
                NumberFormat format = NumberFormat.getIntegerInstance();
                holder.binding.destinationView.setText(format.format(safiAmountValue));
            }
        }

        // Each known status sets the badge text, colours, background, end icon and row icon. Any
        // other status leaves the styling the recycled holder had from its last bind.
        if (item != null) {
            if (item.getLoadStatus() != null) {
                switch (item.getLoadStatus()) {
                    case "waiting": {
                        holder.binding.weightView.setText("در انتظار تایید ");
                        holder.binding.weightView.setTextColor(Color.parseColor("#707070"));
                        holder.binding.destinationView.setTextColor(Color.parseColor("#5E5DF6"));
                        holder.binding.weightView.setBackgroundResource(R.drawable.view_grey_bg);
                        holder.binding.weightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_waiting_eye, 0);
                        holder.binding.icon.setImageResource(R.drawable.ic_arrow_load_place_black);
                    } break;

                    case "rejected": {
                        holder.binding.weightView.setText("رد شده ");
                        holder.binding.weightView.setTextColor(Color.parseColor("#E44A49"));
                        holder.binding.destinationView.setTextColor(Color.parseColor("#000000"));
                        holder.binding.weightView.setBackgroundResource(R.drawable.view_red_bg);
                        holder.binding.weightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reject_load_red, 0);
                        holder.binding.icon.setImageResource(R.drawable.ic_arrow_load_place_red);
                    } break;
                    case "published": {
                        holder.binding.weightView.setText("منتشر شد ");
                        holder.binding.weightView.setTextColor(Color.parseColor("#13883D"));
                        holder.binding.destinationView.setTextColor(Color.parseColor("#5E5DF6"));
                        holder.binding.weightView.setBackgroundResource(R.drawable.view_green_bg);
                        holder.binding.weightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_published_eye, 0);
                        holder.binding.icon.setImageResource(R.drawable.ic_arrow_load_place_black);
                    } break;
                }
            }
        }

        holder.binding.setItem(item);
        // Applies the item's binding expressions now instead of on the next frame, so the row has
        // its data before it is measured.
        holder.binding.executePendingBindings();
        // A new listener is made on every bind and captures this item, so a click acts on the load
        // currently shown in the row.
        holder.binding.container.setOnClickListener(new LoadStatusClickListener(this, item, i));
        // originView is hidden on every row, whatever the data.
        holder.binding.originView.setVisibility(View.GONE);


    }

    @NonNull
    @Override
    public final LoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is stored in the holder and also in itemBinding; the field keeps only the
        // most recently created row.
        itemBinding = (LoadItemBinding) androidx.databinding.DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_current_loads,
                parent, false, null);

        return new LoadViewHolder(itemBinding);
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Has no methods. LoadStatusClickListener casts the adapter's listener to
     * PublishedLoadsFragment, so it must hold one before any row is clicked.
     */
    public interface AdapterListener {
    }

    public static final class LoadViewHolder extends RecyclerView.ViewHolder {
        public LoadItemBinding binding;

        public LoadViewHolder(LoadItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
