/*
 * Declares the views and variables of the profile-completion form: a save button, a name input, a
 * clickable city field, their two TextInputLayouts and an included toolbar binding. It also
 * declares a CheckoutViewModel and the owning activity as variables. CompleteUserInfoBindingImpl
 * fills these fields from the inflated layout and implements the two setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.CheckoutViewModel;

import co.caldefen.loadowner.ui.profile.CompleteUserInfoActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CompleteUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton saveButton;
  /**
   * Although named as a button, this is a TextInputEditText. The implementation attaches a click
   * listener to it and writes the chosen state and city into it.
   */
  @NonNull
  public final TextInputEditText cityButton;
  @NonNull
  public final TextInputEditText nameInput;
  @NonNull
  public final TextInputLayout nameLayout;
  @NonNull
  public final TextInputLayout cityLayout;
  @NonNull
  public final BaseToolbarBinding toolbar;
  @Bindable
  public CheckoutViewModel viewModel;
  @Bindable
  public CompleteUserInfoActivity activity;

  public CompleteUserInfoBinding(
      Object _bindingComponent,
      View _root,
      MaterialButton materialButton,
      TextInputEditText textInputEditText,
      TextInputEditText textInputEditText2,
      TextInputLayout textInputLayout,
      TextInputLayout textInputLayout2,
      BaseToolbarBinding baseToolbarBinding) {
    // Reserves two observable slots: the implementation handles the toolbar binding as slot 0 and
    // the view model as slot 1.
    super(_bindingComponent, _root, 2);
    this.saveButton = materialButton;
    this.cityButton = textInputEditText;
    this.nameInput = textInputEditText2;
    this.nameLayout = textInputLayout;
    this.cityLayout = textInputLayout2;
    this.toolbar = baseToolbarBinding;
  }

  public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

  public abstract void setActivity(@Nullable CompleteUserInfoActivity activity);
}
