/*
 * Declares a binding with one action button and three labels. Its two variables are a
 * HistoryLoadDialogFragment and a FilterViewModel, and subclasses supply the views and implement
 * both setters.
 */
package app.binding;

import android.view.View;

import ui.filter.HistoryLoadDialogFragment;
import ui.filter.FilterViewModel;

public abstract class TextItemsBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.TextView labelFirst;
    public final android.widget.TextView labelSecond;
    public final android.widget.TextView labelThird;
    public HistoryLoadDialogFragment firstItem;
    public FilterViewModel secondItem;

    /**
     * The parameters run first label, second label, button, third label, which differs from the
     * field order, so subclasses must pass the views in this sequence.
     */
    public TextItemsBinding(Object _bindingComponent, View _root
        , android.widget.TextView labelFirst
        , android.widget.TextView labelSecond
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView labelThird
        ) {
        // Reserves one observable local field slot in the base class.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

    public abstract void setFirstItem(HistoryLoadDialogFragment Fragment);

    public abstract void setSecondItem(FilterViewModel ViewModel);

}
