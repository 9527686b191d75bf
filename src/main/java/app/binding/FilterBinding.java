/*
 * Holds the apply button and radio group of a filter layout, plus a DeleteLoadDialog reference
 * that subclasses set through setFilter.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.dialog2.DeleteLoadDialog;

import com.google.android.material.button.MaterialButton;

public abstract class FilterBinding extends ViewDataBinding {
    public final MaterialButton applyButton;
    public final RadioGroup filterGroup;
    public DeleteLoadDialog filter;

    public FilterBinding(Object component, View view,
                         MaterialButton applyButton, RadioGroup filterGroup) {
        // No observable local fields are tracked for this layout.
        super(component, view, 0);
        this.applyButton = applyButton;
        this.filterGroup = filterGroup;
    }

    public abstract void setFilter(DeleteLoadDialog filter);
}
