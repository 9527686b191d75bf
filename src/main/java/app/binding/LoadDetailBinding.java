/*
 * Abstract binding with no view fields, only a public LoadDetailActivity variable and an abstract
 * setActivity for a subclass to implement.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

public abstract class LoadDetailBinding extends ViewDataBinding {
public LoadDetailActivity activity;

public LoadDetailBinding(Object _bindingComponent, View _root) {
super(_bindingComponent, _root, 0);
}

public abstract void setActivity(LoadDetailActivity activity);


}
