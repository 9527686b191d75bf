/*
 * Paging adapter that binds ResultLoadItem rows to item_current_loads views. Each bind parses
 * createdAt as a UTC timestamp and turns it into a title: a fixed label for zero or one elapsed
 * day, otherwise a Persian calendar date. It then shows driverSafi as a price, or a fixed text
 * with the price label hidden when the price is zero. It also labels published loads and sets a
 * click listener that opens the current-load detail screen. DiffCallback matches rows by objectId
 * and treats them as unchanged when equals holds.
 */
package app.loads2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import androidx.paging.PagingDataAdapter;

public final class CurrentLoadsAdapter extends PagingDataAdapter {

    public static final DiffCallback DIFF_CALLBACK = new DiffCallback();
    /**
     * Holds only the binding from the most recent onCreateViewHolder; onBindViewHolder writes
     * through each holder's own binding instead.
     */
    public LoadItemBinding binding;

    /**
     * Shared across all rows, not kept per item. It is reset on every bind, so a row whose
     * createdAt is null or fails to parse shows no date.
     */
    public Date lastCreatedAt = null;

    public CurrentLoadsAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final CurrentLoadViewHolder currentLoadViewHolder = (CurrentLoadViewHolder) viewHolder;
        final ResultLoadItem resultLoadItem = (ResultLoadItem) this.getItem(position);
        this.lastCreatedAt = null;
        if (resultLoadItem != null) {
            try {
                if (resultLoadItem.getCreatedAt() != null) {
                    // The quoted 'Z' is matched as literal text, not as a zone. The time is read
                    // in UTC.
                    final SimpleDateFormat createdAtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                    createdAtFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // DateFormat.parse(String) reads from the start of the text and throws
                    // ParseException when that start does not match, which is caught below.
                    this.lastCreatedAt = createdAtFormat.parse(resultLoadItem.getCreatedAt());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        final Date lastCreatedAt = this.lastCreatedAt;
        if (lastCreatedAt != null) {
            // Elapsed time is truncated to whole days: 47 hours gives 1, and 23 hours 59 minutes
            // gives 0; a createdAt less than a day in the future also gives 0.
            final long days = TimeUnit.DAYS.convert(new Date().getTime() - lastCreatedAt.getTime(), TimeUnit.MILLISECONDS);
            final PersianDate persianDate = new PersianDate(lastCreatedAt);
            // Only counts of exactly 0 and 1 get fixed labels; any other count, negatives
            // included, shows the date formatted with the pattern Y/m/d.
            if (days == 0L) {
                currentLoadViewHolder.binding.titleView.setText("امروز");
            } else if (days == 1L) {
                currentLoadViewHolder.binding.titleView.setText("دیروز");
            } else {
                currentLoadViewHolder.binding.titleView.setText(PersianDateFormat.format(persianDate, "Y/m/d"));
            }
        } else {
            currentLoadViewHolder.binding.titleView.setText("");
        }
        if (resultLoadItem != null) {
            // Starts at 0 so a null driverSafi falls into the zero branch below.
            long driverSafi = 0L;
            if (resultLoadItem.getDriverSafi() != null) {
                driverSafi = resultLoadItem.getDriverSafi();
                // Values above 10 are divided by 10 with integer truncation: 125000 becomes 12500
                // and 15 becomes 1, while 1 to 10 stay as they are.
                if (resultLoadItem.getDriverSafi() > 10L) {
                    driverSafi = driverSafi / 10L;
                }
            }
            final Long value = driverSafi;
            // A zero price shows fixed text in destinationView and hides priceView; 8 and 0 are
            // View.GONE and View.VISIBLE.
            if (value == 0L) {
                currentLoadViewHolder.binding.destinationView.setText("توافقی");
                currentLoadViewHolder.binding.priceView.setVisibility(8);
            } else {
                currentLoadViewHolder.binding.priceView.setVisibility(0);
                int intValue;
                // A null safiType counts as 0; only 2 selects the per-ton label, and 1, 0 or any
                // other value selects the total label.
                if (resultLoadItem.getSafiType() != null) {
                    intValue = resultLoadItem.getSafiType();
                } else {
                    intValue = 0;
                }
                if (intValue == 1) {
                    currentLoadViewHolder.binding.priceView.setText("صافی کل، تومان");
                } else if (intValue != 2) {
                    currentLoadViewHolder.binding.priceView.setText("صافی کل، تومان");
                } else {
                    currentLoadViewHolder.binding.priceView.setText("صافی به ازای تن، تومان");
                }
                // Uses the default locale's integer format, so 12500 appears as 12,500 in an
                // English locale.
                currentLoadViewHolder.binding.destinationView.setText(NumberFormat.getIntegerInstance().format(value));
            }
        }
        // Only a status equal to published sets this text; Objects.equals also handles a null
        // status.
        if (resultLoadItem != null && Objects.equals(resultLoadItem.getLoadStatus(), "published")) {
            currentLoadViewHolder.binding.weightView.setText("منتشر شده ");
        }
        currentLoadViewHolder.binding.setItem(resultLoadItem);
        // Runs the pending binding at once, so the row shows this item's values before it is drawn
        // instead of on a later frame.
        currentLoadViewHolder.binding.executePendingBindings();
        // A new listener is made on every bind and holds this holder and item; type 0 opens the
        // current-load detail screen.
        currentLoadViewHolder.binding.container.setOnClickListener(new LoadClickListener(currentLoadViewHolder, resultLoadItem, 0));
        currentLoadViewHolder.binding.originView.setVisibility(0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        this.binding = (LoadItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_current_loads, viewGroup, false, null);
        return new CurrentLoadViewHolder(this.binding);
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Rows are the same item when their objectIds are equal (two null ids also match) and
     * unchanged when equals returns true.
     */
    static final class DiffCallback extends DiffUtil.ItemCallback {

        @Override
        public final boolean areContentsTheSame(final Object o, final Object o2) {
            return ((ResultLoadItem) o).equals((ResultLoadItem) o2);
        }

        @Override
        public final boolean areItemsTheSame(final Object o, final Object o2) {
            return Objects.equals(((ResultLoadItem) o).getObjectId(), ((ResultLoadItem) o2).getObjectId());
        }
    }

    /**
     * Keeps the row's own binding, so each bind writes to that row's views.
     */
    public static final class CurrentLoadViewHolder extends RecyclerView.ViewHolder {

        public LoadItemBinding binding;

        public CurrentLoadViewHolder(final LoadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
