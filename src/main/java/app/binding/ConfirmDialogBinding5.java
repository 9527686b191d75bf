/*
 * Holds the three views of a confirmation dialog (title, message and confirm button) so callers
 * can set texts and click handling without looking views up; it declares no bindable variables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmDialogBinding5 extends ViewDataBinding {

    public final MaterialButton btnConfirm;
    public final AppCompatTextView txtMessage;
    public final AppCompatTextView txtTitle;

    public ConfirmDialogBinding5(Object _bindingComponent, View _root,
                                 MaterialButton btnConfirm,
                                 AppCompatTextView txtMessage,
                                 AppCompatTextView txtTitle) {
        // Passes zero observed fields to the base class, since this layout watches nothing.
        super(_bindingComponent, _root, 0);

        this.btnConfirm = btnConfirm;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }


}
