package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * An abstract class for data binding.
 */
public abstract class RetryBinding extends ViewDataBinding {
    /**
     * A MaterialButton button.
     */
    public final MaterialButton reloadButton;
    /**
     * Constructor for the data binding.
     *
     * @param bindingComp A component interfaces of android.databinding.
     * @param root        A root view.
     * @param reload      A button.
     */
    public RetryBinding(final Object bindingComp, final View root, final MaterialButton reload) {
        // No observable fields are tracked, so the local field count is 0.
        super(bindingComp, root, 0);
        this.reloadButton = reload;
    }

    /**
     * RetryBindingImpl implements this with an empty body.
     */
    public abstract void reset();
}
