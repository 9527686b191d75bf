/*
 * Declares a binding over two material buttons and three labels, with a UserTypeFragment as its
 * only variable. Subclasses provide the views through the constructor and implement setFragment.
 */
package app.binding;

import android.view.View;

import co.caldefen.loadowner.ui.authentication.UserTypeFragment;

public abstract class UserTypeBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.button.MaterialButton btnFirst;
    public final com.google.android.material.button.MaterialButton btnSecond;
    public final androidx.appcompat.widget.AppCompatTextView labelFirst;
    public final androidx.appcompat.widget.AppCompatTextView labelSecond;
    public final androidx.appcompat.widget.AppCompatTextView labelThird;
    /**
     * This field is public and mutable and stays null until it is assigned. Unlike the views, the
     * constructor does not set it.
     */
    public UserTypeFragment fragment;

    public UserTypeBinding(Object _bindingComponent, View _root
        , com.google.android.material.button.MaterialButton btnFirst
        , com.google.android.material.button.MaterialButton btnSecond
        , androidx.appcompat.widget.AppCompatTextView labelFirst
        , androidx.appcompat.widget.AppCompatTextView labelSecond
        , androidx.appcompat.widget.AppCompatTextView labelThird
        ) {
        // The base class tracks no observable local fields for this binding.
        super(_bindingComponent, _root, 0);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

    public abstract void setFragment(UserTypeFragment Fragment);

}
