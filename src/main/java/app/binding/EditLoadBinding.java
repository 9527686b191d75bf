/*
 * Abstract holder for a form layout's views, kept in eighteen public final fields set by the
 * constructor. It also declares three variables a layout can bind: an EditLoadActivity, an
 * EditLoadViewModel and its EditLoadListener. These variable fields are public and mutable, and
 * the abstract setters are how a subclass receives them.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.editload.EditLoadActivity;
import co.caldefen.loadowner.ui.editload.EditLoadViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class EditLoadBinding extends ViewDataBinding {
public final MaterialButton confirmButton;
public final TextView titleText;
public final TextView subtitleText;
public final MaterialButton cancelButton;
public final EditText plateEdit;
public final EditText driverEdit;
public final LinearLayout detailsLayout;
public final LinearLayout actionsLayout;
public final AppCompatRadioButton firstRadio;
public final AppCompatRadioButton secondRadio;
public final RadioGroup radioGroup;
public final SwitchCompat firstSwitch;
public final SwitchCompat secondSwitch;
public final TextView firstLabel;
public final TextView secondLabel;
public final TextView thirdLabel;
public final TextView fourthLabel;
public final TextView fifthLabel;
/**
 * Each of these three fields stays null until its setter or a direct assignment sets it.
 */
public EditLoadActivity activity;
public EditLoadViewModel viewModel;
public EditLoadViewModel.EditLoadListener callback;

public EditLoadBinding(Object _bindingComponent, View _root, MaterialButton confirmButton, TextView titleText, TextView subtitleText, MaterialButton cancelButton, EditText plateEdit, EditText driverEdit, LinearLayout detailsLayout, LinearLayout actionsLayout, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio, RadioGroup radioGroup, SwitchCompat firstSwitch, SwitchCompat secondSwitch, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
// The 1 reserves one observable-field slot, so a subclass can watch one observable value for
// changes.
super(_bindingComponent, _root, 1);
this.confirmButton = confirmButton;
this.titleText = titleText;
this.subtitleText = subtitleText;
this.cancelButton = cancelButton;
this.plateEdit = plateEdit;
this.driverEdit = driverEdit;
this.detailsLayout = detailsLayout;
this.actionsLayout = actionsLayout;
this.firstRadio = firstRadio;
this.secondRadio = secondRadio;
this.radioGroup = radioGroup;
this.firstSwitch = firstSwitch;
this.secondSwitch = secondSwitch;
this.firstLabel = firstLabel;
this.secondLabel = secondLabel;
this.thirdLabel = thirdLabel;
this.fourthLabel = fourthLabel;
this.fifthLabel = fifthLabel;
}

/**
 * All three setters are abstract: callers can hold only this type, while the concrete binding
 * decides how each value is stored.
 */
public abstract void setActivity(EditLoadActivity activity);


public abstract void setViewModel(EditLoadViewModel viewModel);


public abstract void setCallback(EditLoadViewModel.EditLoadListener callback);

}
