/*
 * Holds the views of a profile editing screen, together with a view model and an activity
 * reference. Subclasses supply the view instances through the constructor and implement the two
 * setters. The view fields are final and assigned once at construction, while viewModel and
 * activity stay mutable and start null.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.EditAddressViewModel;

import co.caldefen.loadowner.ui.profile.EditProfileActivity;

import com.google.android.material.button.MaterialButton;

public abstract class EditProfileActivityBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final TextView titleText;
    public final MaterialButton cancelButton;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final ImageView avatarImage;
    public final LinearLayout vehicleLayout;

    public final TextView originText;
    public final TextView destinationText;
    public final TextView priceText;
    /**
     * Starts null and keeps that value until a setter or direct assignment changes it, so code
     * that reads it must expect null.
     */
    public EditAddressViewModel viewModel;
    public EditProfileActivity activity;

    public EditProfileActivityBinding(Object component, View view,
                                      MaterialButton saveButton,
                                      TextView titleText,
                                      MaterialButton cancelButton,
                                      EditText nameInput, EditText phoneInput, ImageView avatarImage,
                                      LinearLayout vehicleLayout,
                                      TextView originText, TextView destinationText,
                                      TextView priceText) {
        // The third argument tells ViewDataBinding how many observable local fields to track, and
        // this binding tracks one.
        super(component, view, 1);
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.vehicleLayout = vehicleLayout;
        this.originText = originText;
        this.destinationText = destinationText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(EditAddressViewModel viewModel);

    public abstract void setActivity(EditProfileActivity activity);
}
