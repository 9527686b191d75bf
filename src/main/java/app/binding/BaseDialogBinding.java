/*
 * Base binding holder for a dialog with close and confirm buttons and three text views for
 * destination, origin and vehicle; a subclass resolves the views from the inflated layout and
 * hands them to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseDialogBinding extends ViewDataBinding {
    public final MaterialButton closeButton;
    public final MaterialButton yesButton;
    public final AppCompatTextView destinationText;
    public final AppCompatTextView originText;
    public final AppCompatTextView vehicleText;

    /**
     * Arguments are positional: the first button becomes closeButton and the second yesButton.
     */
    public BaseDialogBinding(Object _bindingComponent, View _root, MaterialButton closeButton, MaterialButton yesButton, AppCompatTextView destinationText, AppCompatTextView originText, AppCompatTextView vehicleText) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.yesButton = yesButton;
        this.destinationText = destinationText;
        this.originText = originText;
        this.vehicleText = vehicleText;
    }
}
