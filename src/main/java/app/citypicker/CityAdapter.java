/*
 * Shows Address rows in a RecyclerView, optionally preceded by a header row, and filters them by
 * city name. setCities fills two lists: visibleCities holds the rows on screen, and cities holds a
 * separate copy that serves as the search source. cityFilter rebuilds visibleCities from one of
 * the two lists. headerState.showHeader decides whether position 0 is the header; when it is,
 * every city position shifts by one, so getItemViewType, getItemCount and onBindViewHolder must
 * agree on it. showHeader is a Boolean that these methods unbox, so it has to be set before the
 * list is laid out.
 */
package app.citypicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.R;

import co.caldefen.loadowner.data.database.Address;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;

import app.binding.DetailItemBinding;
import app.binding.LottieStatusBinding;

public final class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Set by setCities. The value 2 shows the city with its province in parentheses; any other
     * value uses the province or city branch of onBindViewHolder.
     */
    public int displayMode;
    public ArrayList<Address> cities;
    public ArrayList<Address> visibleCities = new ArrayList<>();
    public CityHeaderState headerState = new CityHeaderState();
    /**
     * Passed to every city row binding through setModel.
     */
    public OnCityClickListener clickListener;
    public OnHeaderClickListener headerClickListener;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public DetailItemBinding binding;

        public ItemViewHolder(DetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public LottieStatusBinding binding;

        public HeaderViewHolder(LottieStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    // View type 0 is the header row, 1 a city row.
    @Override
    public final int getItemViewType(int position) {
        if (position == 0 && headerState.showHeader) {
            return 0;
        }
        return 1;
    }

    @Override
    public final int getItemCount() {
        // Three cities with the header shown give 4 rows: the header at 0 and the cities at 1 to
        // 3. Without the header they give 3 rows. An empty list with the header shown still yields
        // the header alone.
        if (visibleCities.size() == 0 && headerState.showHeader) {
            return 1;
        }
        return headerState.showHeader ? visibleCities.size() + 1 : visibleCities.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder){
            if (headerState.showHeader) {
                HeaderViewHolder vh = (HeaderViewHolder) holder;
                vh.binding.refresh();
                vh.binding.setSourceCallback(headerClickListener);
                vh.binding.statusText.setTypeface(headerState.typeface);
                vh.binding.setLottieModel(headerState);
                vh.binding.executePendingBindings();
            }
        }
        else if (holder instanceof ItemViewHolder){
            ItemViewHolder vh = (ItemViewHolder) holder;
            // With the header shown, adapter position 3 maps to visibleCities index 2.
            Address city = headerState.showHeader ? visibleCities.get(position - 1) : visibleCities.get(position);
            vh.binding.clearBindings();
            vh.binding.setModel(clickListener);

            // %S upper-cases its argument, and a null argument prints as NULL. Rows whose city is
            // null are treated as province entries: they show the province name and put a chevron
            // drawable at the start of phoneText.
            if (displayMode == 2){
                vh.binding.nameText.setText(String.format("%S", city.city));
                vh.binding.phoneText.setText(String.format("( %S )", city.province));
                vh.binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            else if (city.city == null){
                vh.binding.nameText.setText(String.format("%S", city.province));
                vh.binding.phoneText.setText("");
                vh.binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_chevron_left_24, 0,0,0);
            }
            else {
                vh.binding.nameText.setText(String.format("%S", city.city));
                vh.binding.phoneText.setText("");
                vh.binding.phoneText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                vh.binding.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
            }

            vh.binding.nameText.setTextAppearance(vh.binding.nameText.getContext(), R.style.subtitle_1_regular);
            vh.binding.setEntity(city);
            vh.binding.executePendingBindings();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == 1){
            DetailItemBinding binding = (DetailItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_city_dialog_picker, parent, false);
            viewHolder = new ItemViewHolder(binding);
        }else if (viewType == 0 && headerState.showHeader){
            LottieStatusBinding binding = (LottieStatusBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_header_city_dialog_picker, parent, false);
            viewHolder = new HeaderViewHolder(binding);
        }else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    public final void setCities(List<Address> cityList, int viewType) {
        // The old rows are removed and reported through notifyItemRangeRemoved before the new list is added. cities
        // gets its own copy, so later changes to cityList do not reach the search source.
        int size = this.visibleCities.size();
        this.visibleCities.subList(0, size).clear();
        notifyItemRangeRemoved(0, size);
        // The second argument is stored as the display mode, not as a RecyclerView view type.
        this.displayMode = viewType;
        this.visibleCities.addAll(cityList);
        this.cities = new ArrayList<>(cityList);
        notifyDataSetChanged();
    }

    public interface OnCityClickListener {
        void onCityClick(Address city);
    }

    public interface OnHeaderClickListener {
    }

    @Override
    public Filter getFilter() {
        return cityFilter;
    }

    /**
     * As with any Filter, performFiltering runs on a worker thread and publishResults runs on the
     * main thread.
     */
    public final Filter cityFilter = new Filter() {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            ArrayList<Address> filteredList = new ArrayList<>();
            // An empty or null query copies the rows currently visible, not the full cities list.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(visibleCities);
            } else {
                // A non-empty query iterates cities, so setCities must have run, and every Address
                // in it needs a non-null city. For example, " Teh " becomes "teh" and matches
                // "Tehran".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Address city : cities) {
                    if (city.city.toLowerCase().contains(filterPattern)) {
                        filteredList.add(city);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        public final void publishResults(CharSequence constraint, FilterResults results) {
            // The rows are replaced in place, so the list object the adapter holds stays the same.
            visibleCities.clear();
            visibleCities.addAll((List) results.values);
        }
    };

}
