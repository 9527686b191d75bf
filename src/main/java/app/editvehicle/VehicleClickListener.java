/*
 * Handles a row tap in the vehicle picker as a two-step choice. While vehicleSelected is false,
 * the tapped text is a vehicle: it is stored in pendingVehicle and the view model, and the adapter
 * is refilled with the barbars of matching stored vehicles. The next tap treats the text as a
 * barbar. It stores the barbar in the view model, hands both strings to the EditLoadActivity
 * listener and calls m0 on the dialog.
 */
package app.editvehicle;

import android.view.View;

import checks.Preconditions;

import co.caldefen.loadowner.data.network.response.ResVehicleItem;
import co.caldefen.loadowner.ui.editload.EditLoadActivity;

import java.util.Objects;

import storage.LocalStore;

public final class VehicleClickListener implements View.OnClickListener {
    public final BarbarAdapter adapter;
    public final String vehicleName;

    @Override
    public final void onClick(View view) {
        BarbarAdapter adapter = this.adapter;
        String str = this.vehicleName;
        // Requires the adapter's dialog to be a VehicleTypePickerDialog and, further down, its
        // listener to be an EditLoadActivity; other types throw ClassCastException.
        VehicleTypePickerDialog vehicleTypePickerDialog = (VehicleTypePickerDialog) adapter.dialog;
        if (!vehicleTypePickerDialog.vehicleSelected) {
            vehicleTypePickerDialog.pendingVehicle = str;
            VehicleViewModel vehicleViewModel = vehicleTypePickerDialog.viewModel;
            Objects.requireNonNull(vehicleViewModel);
            Preconditions.checkNotNull(str, "<set-?>");
            vehicleViewModel.vehicle.setValue(VehicleViewModel.PROPERTIES[0], str);
            vehicleTypePickerDialog.barbars.clear();
            // Gathers barbars from every stored vehicle whose name equals the tapped text, so
            // several entries with the same name all contribute. Entries with null barbars or a
            // null name add nothing.
            for (ResVehicleItem resVehicleItem : LocalStore.getVehicles()) {
                if (resVehicleItem.getBarbars() != null) {
                    for (String str2 : resVehicleItem.getBarbars()) {
                        if (resVehicleItem.getVName() != null && resVehicleItem.getVName().equals(str)) {
                            vehicleTypePickerDialog.barbars.add(str2);
                        }
                    }
                }
            }
            vehicleTypePickerDialog.adapter.replaceItems(vehicleTypePickerDialog.barbars);
            // Every later tap takes the barbar branch below.
            vehicleTypePickerDialog.vehicleSelected = true;
            return;
        }
        VehicleViewModel vehicleViewModel2 = vehicleTypePickerDialog.viewModel;
        Objects.requireNonNull(vehicleViewModel2);
        Preconditions.checkNotNull(str, "<set-?>");
        vehicleViewModel2.barbar.setValue(VehicleViewModel.PROPERTIES[1], str);
        VehicleTypePickerDialog.DialogCallbacks dialogCallbacks = vehicleTypePickerDialog.listener;
        // The vehicle comes from the earlier tap saved in pendingVehicle, not from this row.
        String str3 = vehicleTypePickerDialog.pendingVehicle;
        EditLoadActivity editLoadActivity = (EditLoadActivity) dialogCallbacks;
        editLoadActivity.vehicle = str3;
        editLoadActivity.barbar = str;
        editLoadActivity.viewModel.setVehicle(str3);
        editLoadActivity.viewModel.setBarbar(str);
        vehicleTypePickerDialog.m0(false, false);
    }

    public VehicleClickListener(BarbarAdapter barbarAdapter, String str) {
        this.adapter = barbarAdapter;
        this.vehicleName = str;
    }
}
