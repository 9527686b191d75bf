package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the web_view_browser binding: no variables and no observed fields; the views are kept
 * by the layout only.
 */
public abstract class AbstractLoadingWebBinding extends ViewDataBinding {

    public AbstractLoadingWebBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
