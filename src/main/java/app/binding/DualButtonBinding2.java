/*
 * Declares a binding over two material buttons and two labels with no data variables. Subclasses
 * supply all four views through the constructor.
 */
package app.binding;

import android.view.View;

public abstract class DualButtonBinding2 extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton btnFirst;
    public final com.google.android.material.button.MaterialButton btnSecond;
    public final androidx.appcompat.widget.AppCompatTextView labelFirst;
    public final androidx.appcompat.widget.AppCompatTextView labelSecond;

    public DualButtonBinding2(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton btnFirst
        , com.google.android.material.button.MaterialButton btnSecond
        , androidx.appcompat.widget.AppCompatTextView labelFirst
        , androidx.appcompat.widget.AppCompatTextView labelSecond
        ) {
        // Zero observable local fields are reserved because this binding holds only views.
        super(_bindingComponent, _root, 0);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

}
