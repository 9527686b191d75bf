/*
 * Runs a full-screen filter dialog for the load history, showing origin, destination and the
 * chosen vehicle count through a FilterViewModel. Initial values come from the fragment arguments,
 * and later results arrive through the city picker and vehicle dialog callbacks. Each callback
 * updates the view model and then pushes the filter into the HistoryLoadFragment held in listener,
 * so listener must be that fragment before a selection or pick arrives.
 */
package ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.TextItemsBinding;
import app.citypicker.CityPickerDialog;
import app.dialog.WindowUtils;
import app.historyload.HistoryLoadFragment;
import app.vehicle.VehicleDialogFragment;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.database.Address;
import co.caldefen.loadowner.ui.filter.HistoryVehicleItem;
import co.caldefen.loadowner.ui.vehicle.VehicleItem;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class HistoryLoadDialogFragment extends DialogFragment implements CityPickerDialog.OnCityPickedListener,
        VehicleDialogFragment.Callback {
    public static final int MODE_NONE = 0;
    /**
     * Raw list of HistoryVehicleItem entries. It keeps the entries from earlier selections, so it
     * grows with each vehicle selection.
     */
    public final ArrayList vehicleHistory = new ArrayList();
    /**
     * Chooses which end onCityPicked fills: 1 is origin and 2 is destination. MODE_NONE or any
     * other value makes a pick do nothing.
     */
    public int pickMode = MODE_NONE;
    public Context context;
    public FilterViewModel viewModel;
    public CompositeDisposable selectionState;
    public String originCity;
    public String originState;
    public String destinationCity;
    public String destinationState;
    public CityPickerDialog vehiclePanel;
    public ParentCallback parentCallback;
    public ResultListener listener;
    public ArrayList<VehicleItem> selectedVehicles;
    public VehicleDialogFragment locationPicker;

    public HistoryLoadDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the context stored in onAttach, which runs before this method.
        TextItemsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_filter_history_load_dialog, null, false, null);
        // The view model is scoped to this fragment.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(FilterViewModel.class);
        binding.setSecondItem(viewModel);
        selectionState = new CompositeDisposable();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                WindowUtils.setWindowBackgroundColor(0, getDialog().getWindow());
            }
        }
        binding.setFirstItem(this);
        if (getArguments() != null) {
            selectedVehicles = getArguments().getParcelableArrayList("KEY_SELECTION_VEHICLE");
            originCity = getArguments().getString("KEY_ORIGIN_CITY");
            originState = getArguments().getString("KEY_ORIGIN_STATE");
            destinationCity = getArguments().getString("KEY_DESTINATION_CITY");
            destinationState = getArguments().getString("KEY_DESTINATION_STATE");
        }

        // Either origin value is enough to show the given origin, so the city shown can be null
        // when only the state was passed. With neither value, the placeholder text is shown.
        if (originCity != null || originState != null) {
            viewModel.setLoadingCity(originCity);
            viewModel.loadingState = originState;
            viewModel.notifyPropertyChanged(42);
        } else {
            viewModel.setLoadingCity("انتخاب شهر");
        }
        // The destination follows the same rule as the origin.
        if (destinationCity != null || destinationState != null) {
            viewModel.setDestinationCity(destinationCity);
            viewModel.destinationState = destinationState;
            viewModel.notifyPropertyChanged(19);
        } else {
            viewModel.setDestinationCity("انتخاب شهر");
        }
        if (selectedVehicles != null) {
            // %S upper-cases its argument, which leaves a count unchanged, so 3 selected vehicles
            // put 3 into the text.
            viewModel.vehicleCountText = String.format(" تعداد %S ماشین انتخاب شده", selectedVehicles.size());
            viewModel.notifyPropertyChanged(75);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(getClass().getSimpleName(), "onDestroy: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the accumulated vehicle history on each resume.
        Log.d(getClass().getSimpleName(), "getVehicleList: " + vehicleHistory);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // Runs after the superclass call every time onStart runs, so the window is full-screen
                // again on each call.
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public interface ParentCallback {

    }

    public interface ResultListener {

    }

    @Override
    public void onItemsSelected(ArrayList<VehicleItem> vehicleItemArrayList) {
        viewModel.vehicleCountText = String.format(" تعداد %S ماشین انتخاب شده", vehicleItemArrayList.size());
        viewModel.notifyPropertyChanged(75);
        // For each selected item, collects the barbar of every selected item with the same
        // vehicle. For example, (A,x), (A,y), (B,z) yields (A,[x,y]) twice and (B,[z]) once. The
        // work grows with the square of the selection size.
        for (VehicleItem vehicleItem : vehicleItemArrayList) {
            String item = vehicleItem.getVehicle();
            ArrayList<String> barbarList = new ArrayList<>();
            for (VehicleItem selection : vehicleItemArrayList) {
                if (item.equals(selection.getVehicle())) {
                    barbarList.add(selection.getBarbar());
                }
            }
            vehicleHistory.add(new HistoryVehicleItem(item, barbarList));
        }
        // Drop duplicate entries while keeping their order
        LinkedHashSet uniqueHistory = new LinkedHashSet<>(vehicleHistory);
        // Rebuilding from the set keeps first-seen order; whether the two (A,[x,y]) entries merge
        // depends on how HistoryVehicleItem defines equality.
        vehicleHistory.clear();
        vehicleHistory.addAll(uniqueHistory);
        ((HistoryLoadFragment) listener).setFilters(vehicleHistory, vehicleItemArrayList);
    }

    @Override
    public void onCityPicked(Address address) {
        // A null address is ignored without touching the view model or the listener.
        if (address != null) {
            switch (pickMode) {
                case 1: {
                    // Updates the displayed origin and writes the city and state into the history
                    // fragment's origin filter fields.
                    viewModel.setLoadingCity(address.city);
                    viewModel.loadingState = address.state;
                    viewModel.notifyPropertyChanged(42);
                    HistoryLoadFragment fragment = (HistoryLoadFragment) listener;
                    fragment.originDetail = address.state;
                    fragment.originFilter = address.city;
                    break;
                }
                case 2: {
                    // Same as the origin case, for the destination fields.
                    viewModel.setDestinationCity(address.city);
                    viewModel.destinationState = address.state;
                    viewModel.notifyPropertyChanged(19);
                    HistoryLoadFragment fragment = (HistoryLoadFragment) listener;
                    fragment.destinationFilter = address.city;
                    fragment.destinationDetail = address.state;
                    break;
                }
            }
        }
    }
}
