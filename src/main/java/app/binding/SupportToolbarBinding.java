package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.SupportActivity;

/**
 * Base binding of support_toolbar: a back image (no stored views); the activity is the only
 * variable, read when the image is clicked.
 */
public abstract class SupportToolbarBinding extends ViewDataBinding {
    @Bindable
    public SupportActivity mActivity;

    public SupportToolbarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setActivity(SupportActivity activity);
}
