/*
 * Abstract base binding that stores two MaterialButtons and message and title text views, all
 * passed in by a subclass. The 0 given to ViewDataBinding means it observes no local fields, so
 * nothing here reacts to data changes.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonTextBinding extends ViewDataBinding {
    public final MaterialButton leftButton;
    public final MaterialButton rightButton;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;

    public DualButtonTextBinding(Object object, View root, MaterialButton leftButton, MaterialButton rightButton,
                                    AppCompatTextView messageText, AppCompatTextView titleText) {
        super(object, root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
