/*
 * Declares the views and bindable variables shared by the chip-list layout's binding: a clear
 * button, a place list, a selected vehicle and a picker dialog. Subclasses fill the views from the
 * inflated layout and implement the two setters so that a change marks the binding dirty.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editvehicle.SelectedVehicle;
import app.editvehicle.VehicleTypePickerDialog;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractChipListBinding extends ViewDataBinding {
  public static final int INITIAL_VALUE;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final RecyclerView placeList;

  @Bindable
  public SelectedVehicle place;

  @Bindable
  public VehicleTypePickerDialog filter;

  static {
    INITIAL_VALUE = 0;
  }

  public AbstractChipListBinding(Object _bindingComponent, View _root,
      MaterialButton clearButton, RecyclerView placeList) {
    // Passes zero observable fields, so no field-change callbacks ever reach subclasses.
    super(_bindingComponent, _root, 0);
    this.clearButton = clearButton;
    this.placeList = placeList;
  }

  public abstract void setPlace(@Nullable SelectedVehicle place);

  public abstract void setFilter(@Nullable VehicleTypePickerDialog filter);
}
