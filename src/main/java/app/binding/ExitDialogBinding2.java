/*
 * Holds the exit dialog's two buttons for direct access; setHandler is the one hook that
 * subclasses must supply.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ExitDialogBinding2 extends ViewDataBinding {

    public final MaterialButton btnFirst;
    public final MaterialButton btnSecond;

    public ExitDialogBinding2(Object _bindingComponent, View _root,
                              MaterialButton btnFirst,
                              MaterialButton btnSecond) {
        // Zero observed fields: nothing in this layout is watched.
        super(_bindingComponent, _root, 0);

        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
    }

    public abstract void setHandler();


}
