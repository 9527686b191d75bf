/*
 * Abstract binding base that tells ViewDataBinding it tracks zero observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDataBinding extends ViewDataBinding {
    public AbstractDataBinding(Object obj, View root) {
        super(obj, root, 0);
    }
}
