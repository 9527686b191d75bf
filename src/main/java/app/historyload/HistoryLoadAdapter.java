/*
 * Shows past loads as a paged list: PagingDataAdapter fills one LoadItemBinding row per
 * ResultLoadItem and uses DIFF_CALLBACK to match rows by object id. For each row, onBindViewHolder
 * reads createdAt as a UTC timestamp and shows a fixed label for 0 or 1 elapsed days, or else a
 * Persian-calendar date. The price comes from driverSafi, and the four finished statuses get a
 * yellow history style. The adapter-wide loadDate is reset at the start of every bind and used
 * only inside that bind.
 */
package app.historyload;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.LoadItemBinding;
import app.loads2.LoadClickListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;

import saman.zamani.persiandate.PersianDateFormat;

import saman.zamani.persiandate.PersianDate;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import androidx.paging.PagingDataAdapter;

public final class HistoryLoadAdapter extends PagingDataAdapter<ResultLoadItem, RecyclerView.ViewHolder> {


    /**
     * Holds the binding most recently inflated and is overwritten by each onCreateViewHolder;
     * binding reads holder.binding instead, so this field matches no particular row.
     */
    public LoadItemBinding binding;
    /**
     * Shared by every row: it holds the parsed createdAt of the row being bound and means nothing
     * between binds.
     */
    public Date loadDate = null;

    /**
     * areItemsTheSame treats two rows as the same load when their object ids match. areContentsTheSame also requires the two
     * items to be equal as a whole.
     */
    public static final DiffUtil.ItemCallback<ResultLoadItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ResultLoadItem>() {
        @Override
        public boolean areContentsTheSame(ResultLoadItem oldItem, ResultLoadItem newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull ResultLoadItem oldItem, @NonNull ResultLoadItem newItem) {
            return oldItem.getObjectId() == newItem.getObjectId();
        }
    };

    public HistoryLoadAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_current_loads, parent, false, null);
        return new HistoryLoadViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        HistoryLoadViewHolder holder = ((HistoryLoadViewHolder) viewHolder);
        // The item can be null; the date, price and status steps each check for it, while setItem
        // and the click listener receive it as it is.
        final ResultLoadItem item = (ResultLoadItem) getItem(position);

        // Cleared first so that a row with a missing or unparseable createdAt gets a blank date
        // instead of the previous row's date.
        loadDate = null;
        if (item != null) {
            try {
                if (item.getCreatedAt() != null) {
                    // The quoted 'Z' is matched as a literal character, not read as a time zone.
                    // The zone is therefore set to UTC explicitly.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                    loadDate = simpleDateFormat.parse(item.getCreatedAt());
                }
            } catch (ParseException e) {
                // On a parse failure loadDate stays null, so the date text below is set to empty.
                e.printStackTrace();
            }
        }

        Date startDate = new Date();
        // Milliseconds from createdAt to now, or 0 when there is no date; for example, created 30
        // hours ago gives 108,000,000.
        long different = loadDate != null ? startDate.getTime() - loadDate.getTime() : 0;

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + loadDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Integer division counts whole 24-hour blocks, not calendar days: 108,000,000 /
        // 86,400,000 = 1 and 47 hours also gives 1, while a createdAt 5 hours in the future gives
        // 0.
        long elapsedDays = different / daysInMilli;
        if (loadDate != null) {
            PersianDate cal1 = new PersianDate(loadDate);
            if (elapsedDays == 0) {
                holder.binding.dateText.setText("امروز");
            } else if (elapsedDays == 1) {
                holder.binding.dateText.setText("دیروز");
            } else {
                // Two or more days back shows the date in the Persian calendar with the "Y/m/d"
                // pattern.
                holder.binding.dateText.setText(PersianDateFormat.format(cal1, "Y/m/d"));
            }
        } else {
            holder.binding.dateText.setText("");
        }


        if (item != null) {
            // A null driverSafi counts as 0; values above 10 are divided by 10 in integer
            // arithmetic (150000 becomes 15000, 11 becomes 1), and values up to 10 are kept as
            // they are.
            Long l = item.getDriverSafi() != null ? item.getDriverSafi() > 10 ? item.getDriverSafi() / 10 : item.getDriverSafi() : 0;
            // Zero shows a fixed text in place of a number and hides the unit label.
            if (l == 0) {
                holder.binding.priceText.setText("توافقی");
                holder.binding.priceUnitText.setVisibility(View.GONE);
            } else {
                holder.binding.priceUnitText.setVisibility(View.VISIBLE);
                // A null safiType becomes 0; type 2 picks its own unit label, while 1 and every
                // other value share the same label.
                int sT = item.getSafiType() != null ? item.getSafiType() : 0;
                switch (sT) {
                    case 1:
                        holder.binding.priceUnitText.setText("صافی کل، تومان");
                        break;
                    case 2:
                        holder.binding.priceUnitText.setText("صافی به ازای تن، تومان");
                        break;
                    default:
                        holder.binding.priceUnitText.setText("صافی کل، تومان");
                        break;

                }
                // Grouped with the default locale's integer format, so 15000 shows as "15,000" in
                // an English locale.
                holder.binding.priceText.setText(NumberFormat.getIntegerInstance().format(l));
            }

        }
        // The null check is needed because a switch on a null String throws NullPointerException.
        if (item != null && item.getLoadStatus() != null) {
            switch (item.getLoadStatus()) {

                case "t_successful":
                case "cancel":
                case "successful":
                case "unsuccessful":
                    // Any status other than these four makes no change to the colors, background
                    // or icons here.
                    holder.binding.statusText.setText("تاریخچه بار " );
                    holder.binding.statusText.setTextColor(Color.parseColor("#EF9F00"));
                    holder.binding.priceText.setTextColor(Color.parseColor("#EF9F00"));
                    holder.binding.statusText.setBackgroundResource(R.drawable.view_yellow_bg);
                    holder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_history_24, 0);
                    holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_load_place_black);
                    break;

            }
        }

        holder.binding.setItem(item);
        // Runs the binding's expressions now instead of on the next frame, so the row is complete
        // when bind returns.
        holder.binding.executePendingBindings();
        holder.binding.itemLayout.setOnClickListener(new LoadClickListener(holder, item, 1));
        // The actions area is hidden on every history row.
        holder.binding.actionsLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Keeps the row's binding so that onBindViewHolder can reach its views without looking them
     * up.
     */
    public static final class HistoryLoadViewHolder extends RecyclerView.ViewHolder {
        public LoadItemBinding binding;

        public HistoryLoadViewHolder(@NonNull LoadItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
