/*
 * Declares the views of a specification form: four buttons, five text inputs and two images. It
 * also holds a form view model and the owning fragment as bindable variables. The constructor only
 * stores the views. A subclass implements setViewModel and setFragment, and the single observable
 * field slot requested from ViewDataBinding lets it watch one observable value.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;

import app.callback3.FormViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class SpecificationBinding extends ViewDataBinding {
  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  public final MaterialButton clearButton;

  public final MaterialButton backButton;

  public final EditText nameInput;

  public final EditText codeInput;

  public final EditText weightInput;

  public final EditText lengthInput;

  public final EditText widthInput;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView secondImage;

  public FormViewModel viewModel;

  public SpecificationFragmentCompany fragment;

  /**
   * The arguments are positional: swapping two EditText or MaterialButton parameters still
   * compiles but wires the wrong view to each field.
   */
  public SpecificationBinding(Object _bindingComponent, View _root, MaterialButton saveButton,
      MaterialButton cancelButton, MaterialButton clearButton, MaterialButton backButton,
      EditText nameInput, EditText codeInput, EditText weightInput, EditText lengthInput,
      EditText widthInput, AppCompatImageView firstImage, AppCompatImageView secondImage) {
    super(_bindingComponent, _root, 1);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.nameInput = nameInput;
    this.codeInput = codeInput;
    this.weightInput = weightInput;
    this.lengthInput = lengthInput;
    this.widthInput = widthInput;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  /**
   * The view model and fragment are plain mutable fields, so they stay null until their setters
   * have run.
   */
  public abstract void setViewModel(FormViewModel viewModel);

  public abstract void setFragment(SpecificationFragmentCompany fragment);
}
