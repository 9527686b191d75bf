/*
 * Abstract base binding that only stores references to two MaterialButtons and a message text
 * view; it declares no bind method of its own and observes no local fields, since 0 is passed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final AppCompatTextView messageText;

    public DualButtonBinding(Object object, View root, MaterialButton leftButton, MaterialButton rightButton, AppCompatTextView messageText) {
        super(object, root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageText = messageText;
    }
}
