/*
 * Abstract binding for a list row showing one title text, with a ConfirmViewModel and a
 * ConfirmNavigator as bindable variables set through the abstract setters. One observed local
 * field is reserved for the concrete subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import confirm.ConfirmNavigator;
import confirm.ConfirmViewModel;

public abstract class ListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public ConfirmViewModel itemViewModel;

    @Bindable
    public ConfirmNavigator model;

    public ListItemBinding(Object _bindingComponent, View _root, AppCompatTextView titleText) {
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
    }

    public abstract void setItemViewModel(@Nullable ConfirmViewModel itemViewModel);

    public abstract void setModel(@Nullable ConfirmNavigator model);

}
