/*
 * Turns paged load items into list rows: each bind shows how long ago the load was created, its
 * driver price with a price-type label, and a status badge whose text, colors and icons follow the
 * load status. Paging diffs rows by object id and item equality. Each row gets a click listener
 * that reaches the fragment through the listener field, so the fragment must set that field before
 * rows are tapped or clear is called.
 */
package app.notpublished;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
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

public final class LoadListAdapter extends PagingDataAdapter {
    public ListListener listener;
    /**
     * Rows count as the same item when object ids match and as unchanged when the items are equal;
     * both casts mean only ResultLoadItem values may be submitted.
     */
    public static DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((ResultLoadItem) oldItem).equals((ResultLoadItem) newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((ResultLoadItem) oldItem).getObjectId() == ((ResultLoadItem) newItem).getObjectId();
        }
    };
    public LoadItemBinding binding;
    public Date createdAt = null;


    public LoadListAdapter() {
        super(DIFF_CALLBACK);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = (LoadItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_current_loads, parent, false, null);
        return new LoadViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LoadViewHolder holder = (LoadViewHolder) viewHolder;
        // getItem may return null; the checks below then leave the date empty and skip the price
        // and status styling.
        ResultLoadItem item = (ResultLoadItem) getItem(position);

        // The field is shared by all binds, so it is reset here; otherwise a row with a null or
        // unparsable date would show the previous row's date, while a parse failure below only
        // logs and leaves it null.
        createdAt = null;
        if (item != null) {
            try {
                //HH converts hour in 24 hours format (0-23)
                if (item.getCreatedAt() != null){
                   // The 'Z' is a quoted literal, so no offset is read and the text is parsed as
                   // UTC.
                   SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                   format.setTimeZone(TimeZone.getTimeZone("UTC"));
                   createdAt = format.parse(item.getCreatedAt());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Date startDate = new Date();
        Date endDate = createdAt;
        long different = endDate != null ? startDate.getTime() - endDate.getTime() : 0;

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : "+ endDate);
        System.out.println("different : " + different);

        long daysInMilli = 1000 * 60 * 60 * 24;

        // Integer division counts whole 24-hour spans rather than calendar days: 23 hours gives 0
        // and the today label, 30 hours gives 1 and the yesterday label, and 50 hours gives 2, so
        // the Persian calendar date is shown as Y/m/d.
        long elapsedDays = different / daysInMilli;
        if (endDate != null) {
            PersianDate persianDate = new PersianDate(endDate);
            if (elapsedDays == 0) {
                holder.binding.dateText.setText("امروز");
            } else if (elapsedDays == 1) {
                holder.binding.dateText.setText("دیروز");
            } else {
                holder.binding.dateText.setText(PersianDateFormat.format(persianDate, "Y/m/d"));
            }
        } else {
            holder.binding.dateText.setText("");
        }

        if (item != null) {
            long desPrice = 0;
            if (item.getDriverSafi() != null){
                // Prices above 10 are divided by 10 with integer division, e.g. 25000 becomes 2500
                // and 11 becomes 1, while 10 or less is kept; a null price stays 0.
                desPrice = item.getDriverSafi() > 10 ? item.getDriverSafi()/10 : item.getDriverSafi();
            }
            // A zero price shows the negotiable text and hides the price-type label.
            if (desPrice == 0){
                holder.binding.priceText.setText("توافقی");
                holder.binding.priceTypeText.setVisibility(View.GONE);
            }else {
                holder.binding.priceTypeText.setVisibility(View.VISIBLE);
                String safiType = "";
                // Safi type 2 selects the per-ton label; null or any other value selects the total
                // label, and the currency word is appended to either.
                if (item.getSafiType() != null){
                    if (item.getSafiType() != 2){
                        safiType = "صافی کل، ";
                    }
                    else {
                        safiType = "صافی به ازای تن، ";
                    }
                }else {
                    safiType = "صافی کل، ";
                }

                holder.binding.priceTypeText.setText(safiType + "تومان");
                // Formats with the default locale's grouping, e.g. 2500 as 2,500 in an English
                // locale.
                NumberFormat nf = NumberFormat.getIntegerInstance();
                holder.binding.priceText.setText(nf.format(desPrice));
            }
        }

        if (item != null && item.getLoadStatus() != null){
            // Only these three statuses restyle the row: each sets badge text, text color,
            // background, end icon and arrow image; the price is black for rejected and one shared
            // color otherwise.
            switch (item.getLoadStatus()){
                case "rejected":
                    holder.binding.statusText.setText("رد شده ");
                    holder.binding.statusText.setTextColor(Color.parseColor("#E44A49"));
                    holder.binding.priceText.setTextColor(Color.parseColor("#000000"));
                    holder.binding.statusText.setBackgroundResource(R.drawable.view_red_bg);
                    holder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_reject_load_red,0);
                    holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_load_place_red);
                    break;
                case "waiting":
                    holder.binding.statusText.setText("در انتظار تایید ");
                    holder.binding.statusText.setTextColor(Color.parseColor("#707070"));
                    holder.binding.priceText.setTextColor(Color.parseColor("#5E5DF6"));
                    holder.binding.statusText.setBackgroundResource(R.drawable.view_grey_bg);
                    holder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_waiting_eye,0);
                    holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_load_place_black);
                    break;
                case "published":
                    holder.binding.statusText.setText("منتشر شد ");
                    holder.binding.statusText.setTextColor(Color.parseColor("#13883D"));
                    holder.binding.priceText.setTextColor(Color.parseColor("#5E5DF6"));
                    holder.binding.statusText.setBackgroundResource(R.drawable.view_green_bg);
                    holder.binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_published_eye,0);
                    holder.binding.arrowImage.setImageResource(R.drawable.ic_arrow_load_place_black);
                    break;
            }
        }

        holder.binding.setItem(item);
        // Applies the new item at once so a recycled row does not show its old item until the next
        // frame.
        holder.binding.executePendingBindings();
        holder.binding.itemLayout.setOnClickListener(new LoadItemClickListener(this, item, position));
        holder.binding.actionsView.setVisibility(View.GONE);

    }

    @Override
    public final int getItemCount() {
        // Returns the adapter's loaded item count; LoadStateObserver reads it to pick between the
        // list and the empty view.
        return super.getItemCount();
    }


    public interface ListListener {
    }

    /** The error layout's button: empties the shown list without reloading it. */
    public final void clear() {
        // Needs listener to be a LoadsFragment; the empty data is submitted against that
        // fragment's lifecycle.
        submitData(((LoadsFragment) listener).getLifecycle(), androidx.paging.PagingData.empty());
    }

    public static final class LoadViewHolder extends RecyclerView.ViewHolder {
        public LoadItemBinding binding;

        public LoadViewHolder(LoadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
