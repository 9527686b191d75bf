/*
 * Abstract base binding that holds one MaterialButton and a message text view and observes no
 * local fields, because it passes 0 to ViewDataBinding; subclasses implement bindActions().
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final AppCompatTextView messageText;


    public SingleButtonBinding(Object object, View root,MaterialButton button,AppCompatTextView messageText) {
        super(object, root, 0);
        this.button = button;
        this.messageText = messageText;
    }

    public abstract void bindActions();
}
