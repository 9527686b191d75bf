/*
 * Binds a support screen with no view fields, keeping only a SupportActivity reference that
 * subclasses set through setActivity.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.SupportActivity;

public abstract class SupportActivityBinding3 extends ViewDataBinding {

    public SupportActivity activity;

    public SupportActivityBinding3(Object component, View view) {
        super(component, view, 0);
    }

    public abstract void setActivity(SupportActivity activity);
}
