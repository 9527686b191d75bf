/*
 * Abstract base binding that holds two MaterialButtons and a message text view; subclasses
 * implement bindActions().
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonActionBinding extends ViewDataBinding {
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final AppCompatTextView messageText;

    public DualButtonActionBinding(Object object, View root, MaterialButton leftButton, MaterialButton rightButton, AppCompatTextView messageText) {
        // The 0 tells ViewDataBinding that no local fields are observed, so no change
        // registrations are kept.
        super(object, root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageText = messageText;
    }

    public abstract void bindActions();
}
