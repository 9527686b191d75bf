/*
 * Shows a search field over a city list. onCreate binds the layout, gives the binding this
 * activity, attaches a CityAdapter laid out by a GridLayoutManager, and registers the activity as
 * the adapter's click listener. The activity also receives text changes from the field through
 * SearchTextListener.
 */
package co.caldefen.loadowner.ui.map;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.citypicker.CityAdapter;
import app.binding.RecyclerEditBinding;
import app.util.SearchTextListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.data.database.DatabaseRepository;

public class MapSearchActivity  extends AppCompatActivity implements SearchTextListener, CityAdapter.OnCityClickListener {
    public RecyclerEditBinding binding;
    public CityAdapter adapter;
    public MapSearchActivity() {
        new DatabaseRepository(getApplication());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_search);
        adapter = new CityAdapter();
        // Gives the layout this activity as its bound items object.
        binding.setItems(this);
        binding.recyclerView.setAdapter(adapter);
        DatabaseRepository databaseRepository = new DatabaseRepository(getApplication());
        GridLayoutManager manager = new GridLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        // Registering here lets CityAdapter report a tapped Address to onCityClick.
        adapter.clickListener =this;
        // Focuses the search field as soon as the screen opens.
        binding.editText.requestFocus();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void onCityClick(Address address) {

    }
}
