/*
 * Base binding for a screen with a material toolbar; title is a plain field with no change
 * notification, and applying it is left to updateTitle in subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class BaseToolbarBinding extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public String title;

    public BaseToolbarBinding(Object _bindingComponent, View _root, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    public abstract void updateTitle();
}
