/*
 * Abstract binding for a filter layout with two checkboxes and an action button, holding a
 * nullable FilterLoadDialogFragment target that subclasses set through setFilter.
 * RejectedPublishedFilterBinding is the subclass that wires the checkbox changes and button clicks
 * to that fragment.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ui.filter.FilterLoadDialogFragment;

public abstract class RejectedPublishedBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatCheckBox publishedCheckBox;

    @NonNull
    public final AppCompatCheckBox waitingRejectedCheckBox;

    @Nullable
    public FilterLoadDialogFragment mTarget;

    public RejectedPublishedBinding(final Object bindingComponent, final View root, final AppCompatCheckBox waitingRejectedCheckBox, final AppCompatCheckBox publishedCheckBox, final MaterialButton actionButton) {
        // A local field count of 0: the filter fragment is only stored, never observed.
        super(bindingComponent, root, 0);
        this.waitingRejectedCheckBox = waitingRejectedCheckBox;
        this.publishedCheckBox = publishedCheckBox;
        this.actionButton = actionButton;
    }

    public abstract void setFilter(@Nullable FilterLoadDialogFragment p0);
}
