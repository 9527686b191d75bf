package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the activity_payment_web_view binding: no variables and no observed fields; the views
 * are kept by the layout only.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {

    public WebViewBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
