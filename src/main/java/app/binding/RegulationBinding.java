/*
 * Holds the accept and decline buttons of the regulation screen, together with the fragment that a
 * concrete binding is given through setFragment.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.authentication.RegulationFragment;

import com.google.android.material.button.MaterialButton;

public abstract class RegulationBinding extends ViewDataBinding {

    public final MaterialButton btnAccept;
    public final MaterialButton btnDecline;

    public RegulationBinding(Object _bindingComponent, View _root,
                             MaterialButton btnAccept,
                             MaterialButton btnDecline) {
        // Zero observed fields are passed to the base class.
        super(_bindingComponent, _root, 0);

        this.btnAccept = btnAccept;
        this.btnDecline = btnDecline;
    }


    public abstract void setFragment(RegulationFragment regulationFragment);

    /**
     * Null by default until something assigns it.
     */
    public RegulationFragment regulationFragment;
}
