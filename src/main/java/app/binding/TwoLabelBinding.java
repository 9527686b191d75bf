/*
 * Declares a binding over two labels with no data variables. Subclasses supply the labels and
 * define refreshState.
 */
package app.binding;

import android.view.View;

public abstract class TwoLabelBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView labelFirst;
    public final androidx.appcompat.widget.AppCompatTextView labelSecond;

    public TwoLabelBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView labelFirst
        , androidx.appcompat.widget.AppCompatTextView labelSecond
        ) {
        // Zero observable local fields are reserved, since nothing here is observed.
        super(_bindingComponent, _root, 0);
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
    }

    public abstract void refreshState();
}
