/*
 * Abstract data-binding base for an item row with two text views. It holds an Address entity and a
 * CityAdapter.OnCityClickListener as bindable variables that a concrete subclass sets. Zero
 * observed local fields are passed to ViewDataBinding, so the binding registers no observable
 * fields of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.citypicker.CityAdapter;

import co.caldefen.loadowner.data.database.Address;

public abstract class DetailItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @Bindable
    public Address entity;

    @NonNull
    public final TextView phoneText;

    @Bindable
    public CityAdapter.OnCityClickListener model;

    public DetailItemBinding(Object _bindingComponent, View _root, TextView nameText, TextView phoneText) {
        super(_bindingComponent, _root, 0);
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    public abstract void setEntity(@Nullable Address entity);

    public abstract void setModel(@Nullable CityAdapter.OnCityClickListener model);

    public abstract void clearBindings();
}
