/*
 * Abstract data-binding base that registers no observable fields and leaves a prepareBinding step
 * to each subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewBinding extends ViewDataBinding {

    public AppViewBinding(Object localFieldObject1, View root) {
        super(localFieldObject1, root, 0);
    }

    public abstract void prepareBinding();

}
