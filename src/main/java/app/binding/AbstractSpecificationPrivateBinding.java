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

/**
 * Holds the views of the private specification form, plus the fragment and view model it is bound
 * to. The constructor assigns every view once, and the view fields are never null.
 */
public abstract class AbstractSpecificationPrivateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final EditText etAddressDriver;

  @NonNull
  public final EditText etAddressVehicle;

  @NonNull
  public final EditText etPhoneDriver;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivDriver;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvNameDriver;

  /**
   * Set through setFragment and setViewModel. Both setters accept null.
   */
  @Bindable
  public SpecificationFragmentPrivate mFragment;

  @Bindable
  public SpecificationPrivateViewModel mViewModel;

  public AbstractSpecificationPrivateBinding(Object _bindingComponent, View _root,
      MaterialButton btnBack, MaterialButton btnConfirm,
      MaterialButton button2, MaterialButton button3, EditText etAddressDriver,
      EditText etAddressVehicle, EditText etPhoneDriver, ImageView imageView13, ImageView ivDriver,
      TextView textView21, TextView tvNameDriver) {
    // Unlike the other bindings here, this passes 1 as the local field count, so one observable
    // field slot is reserved for the subclass.
    super(_bindingComponent, _root, 1);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.button2 = button2;
    this.button3 = button3;
    this.etAddressDriver = etAddressDriver;
    this.etAddressVehicle = etAddressVehicle;
    this.etPhoneDriver = etPhoneDriver;
    this.imageView13 = imageView13;
    this.ivDriver = ivDriver;
    this.textView21 = textView21;
    this.tvNameDriver = tvNameDriver;
  }

  public abstract void setFragment(@Nullable SpecificationFragmentPrivate fragment);

  public abstract void setViewModel(@Nullable SpecificationPrivateViewModel viewModel);
}
