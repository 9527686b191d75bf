package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * An abstract class for data binding.
 */
public abstract class ConfirmDialogBinding extends ViewDataBinding {

    /**
     * A cancel button.
     */
    public final MaterialButton btnNo;

    /**
     * A confirm button.
     */
    public final MaterialButton btnYes;

    /**
     * A message text.
     */
    public final AppCompatTextView messageText;

    /**
     * Constructor for the data binding.
     *
     * @param bindingComponent A component interfaces of android.databinding.
     * @param rootView         A root view.
     * @param btnNo            This is a cancel button.
     * @param btnYes           This is a confirm button.
     * @param messageText      This is a message view.
     */
    public ConfirmDialogBinding(final Object bindingComponent, final View rootView,
                                   final MaterialButton btnNo, final MaterialButton btnYes,
                                   final AppCompatTextView messageText) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComponent, rootView, 0);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.messageText = messageText;
    }

    /**
     * ConfirmDialogBindingImpl implements this with an empty body.
     */
    public abstract void reset();
}
