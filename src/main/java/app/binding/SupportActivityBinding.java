/*
 * Abstract binding for a support screen with a search field, title and subtitle texts and an
 * included SupportToolbarBinding. It also holds a bindable SupportActivity that a concrete
 * subclass sets through setActivity. One observed local field is reserved for that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.SupportActivity;

public abstract class SupportActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchEdit;
    @Bindable
    public SupportActivity activity;
    @NonNull
    public final SupportToolbarBinding toolbarBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public SupportActivityBinding(Object _bindingComponent, View _root, EditText searchEdit,
                                  SupportToolbarBinding toolbarBinding, TextView titleText,
                                  TextView subtitleText) {
        super(_bindingComponent, _root, 1);
        this.searchEdit = searchEdit;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setActivity(@Nullable SupportActivity activity);
}
