/*
 * Defines the views and the bindable fragment and view model for a private specification form:
 * four buttons, three text inputs, two icons and two warning labels. A subclass binds these views
 * from the inflated layout and implements the setters for the fragment and view model.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentPrivate;
import co.caldefen.loadowner.ui.authentication.SpecificationPrivateViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractSpecificationPrivateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView warningName;

  @NonNull
  public final TextView warningNationalCode;

  /**
   * Public and bindable; the subclass setters assign them and request a rebind.
   */
  @Bindable
  public SpecificationFragmentPrivate fragment;

  @Bindable
  public SpecificationPrivateViewModel viewModel;

  public AbstractSpecificationPrivateBinding(Object _bindingComponent, View _root,
      MaterialButton btnBack, MaterialButton btnConfirm,
      MaterialButton button2, MaterialButton button3, EditText etAddressDriver,
      EditText etAddressVehicle, EditText etPhoneDriver, ImageView imageView13, ImageView ivDriver,
      TextView textView21, TextView tvNameDriver) {
    // Reserves one observable-field slot, unlike the other abstract bindings in this package,
    // which pass 0; changes to that field arrive through the subclass's onFieldChange.
    super(_bindingComponent, _root, 1);
    // Each field takes the constructor argument in the same position, so the subclass must pass
    // the views in exactly this order; swapping two of them would attach listeners and text to the
    // wrong widgets.
    this.cancelButton = btnBack;
    this.confirmButton = btnConfirm;
    this.addButton = button2;
    this.removeButton = button3;
    this.nameInput = etAddressDriver;
    this.addressInput = etAddressVehicle;
    this.phoneInput = etPhoneDriver;
    this.leadingIcon = imageView13;
    this.trailingIcon = ivDriver;
    this.warningName = textView21;
    this.warningNationalCode = tvNameDriver;
  }

  public abstract void setFragment(@Nullable SpecificationFragmentPrivate fragment);

  public abstract void setViewModel(@Nullable SpecificationPrivateViewModel viewModel);
}
