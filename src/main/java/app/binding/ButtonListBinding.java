/*
 * Abstract data-binding holder for a layout with one action button and a list, plus a nullable
 * VehicleDialogFragment target that subclasses set through setItem.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.vehicle.VehicleDialogFragment;

public abstract class ButtonListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView listView;

    @Nullable
    public VehicleDialogFragment mTarget;

    public ButtonListBinding(final Object bindingComponent, final View root, final MaterialButton actionButton, final RecyclerView listView) {
        // The 0 passed to the superclass is the local field count, so this binding observes no
        // observable objects of its own.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.listView = listView;
    }

    public abstract void setItem(@Nullable VehicleDialogFragment p0);
}
