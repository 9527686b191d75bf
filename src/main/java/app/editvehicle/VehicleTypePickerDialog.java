/*
 * Lets the user pick a vehicle and then a barbar from a grid in a DialogFragment. onCreateView
 * reads any vehicle and barbar passed in the arguments and inflates the binding. It gets a
 * VehicleViewModel through VehicleViewModelFactory and fills the adapter with the names of stored
 * vehicles. Taps then go through VehicleClickListener, which uses vehicleSelected, pendingVehicle
 * and barbars here as shared state.
 */
package app.editvehicle;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.AbstractChipListBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResVehicleItem;

import java.util.ArrayList;

import storage.LocalStore;

public class VehicleTypePickerDialog extends DialogFragment implements BarbarAdapter.VehicleSelectionListener {
    public BarbarAdapter adapter;
    public String barbar;
    /**
     * Must be set before a barbar is tapped, because VehicleClickListener casts it to
     * EditLoadActivity.
     */
    public DialogCallbacks listener;
    public AbstractChipListBinding binding;
    public SelectedVehicle selection;
    public String vehicle;
    /**
     * Vehicle chosen on the first tap, read again when the barbar is chosen.
     */
    public String pendingVehicle;
    public VehicleViewModel viewModel;
    public ArrayList vehicleNames = new ArrayList();
    /**
     * Reused buffer for the chosen vehicle's barbars, cleared and refilled by
     * VehicleClickListener; the adapter copies from it.
     */
    public ArrayList barbars = new ArrayList();
    /**
     * False until a vehicle is tapped; it selects which branch VehicleClickListener takes.
     */
    public boolean vehicleSelected = false;

    public interface DialogCallbacks {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void M(Bundle bundle) {
        super.M(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Arguments are optional; without them vehicle and barbar stay null, and so does the
        // SelectedVehicle built from them.
        Bundle bundle2 = this.w;
        if (bundle2 != null) {
            this.vehicle = bundle2.getString("vehicle");
            this.barbar = this.w.getString("barbar");
        }
        // ColorDrawable(0) is fully transparent, so the window adds no background of its own
        // around the layout.
        this.A0.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        LayoutInflater inflater = getLayoutInflater();
        int i = AbstractChipListBinding.NO_FLAGS;
        DataBinderMapperImpl mapper = DataBindingUtil.a;
        AbstractChipListBinding abstractChipListBinding = (AbstractChipListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_vehicle_type_picker_dialog, viewGroup, false, null);
        this.binding = abstractChipListBinding;
        this.selection = new SelectedVehicle(this.vehicle, this.barbar);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(q());
        // The factory supplies the Application that VehicleViewModel's constructor requires.
        this.viewModel = (VehicleViewModel) new ViewModelProvider(this, new VehicleViewModelFactory(e0().getApplication())).get(VehicleViewModel.class);
        this.adapter = new BarbarAdapter();
        this.binding.placeList.setAdapter(this.adapter);
        // Set before populateVehicles and before any row exists, so every click listener finds the
        // dialog.
        this.adapter.dialog = this;
        populateVehicles();
        this.binding.placeList.setLayoutManager(gridLayoutManager);
        this.binding.setFilter(this);
        this.binding.setPlace(this.selection);
        View view = this.binding.v;
        return view;
    }

    /**
     * Adds every stored vehicle's name as it is, null included, then replaces the adapter's rows
     * with them.
     */
    public final void populateVehicles() {
        this.vehicleNames.clear();
        for (ResVehicleItem resVehicleItem : LocalStore.getVehicles()) {
            this.vehicleNames.add(resVehicleItem.getVName());
        }
        this.adapter.replaceItems(this.vehicleNames);
    }
}
