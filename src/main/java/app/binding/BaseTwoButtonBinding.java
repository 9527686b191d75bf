/*
 * Base binding for a two-button layout whose handler is a logout dialog fragment; subclasses store
 * the handler through setHandler, and the two buttons are passed in as first and second.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.LogoutDialogFragment;

import com.google.android.material.button.MaterialButton;

public abstract class BaseTwoButtonBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public LogoutDialogFragment handler;

    public BaseTwoButtonBinding(Object _bindingComponent, View _root, MaterialButton firstButton, MaterialButton secondButton) {
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setHandler(LogoutDialogFragment Handler);
}
