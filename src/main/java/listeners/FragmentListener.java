package listeners;

import android.view.View;

import co.caldefen.loadowner.ui.authentication.SpecificationFragmentBarbari;
import co.caldefen.loadowner.ui.authentication.SpecificationFragmentCompany;

/**
 * The button of the "information registered" dialog (AuthenticationDialog) that ends an identity
 * request: closes the dialog and leaves the identity screens. kind 1: SpecificationFragmentBarbari;
 * kind 2: SpecificationFragmentCompany.
 */
public final class FragmentListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public FragmentListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                SpecificationFragmentBarbari fragment = (SpecificationFragmentBarbari) target;
                fragment.authenticationDialogFragment.dismiss();
                fragment.requireActivity().finish();
                break;
            }
            default: {
                SpecificationFragmentCompany fragment = (SpecificationFragmentCompany) target;
                fragment.authenticationDialogFragment.dismiss();
                fragment.requireActivity().finish();
                break;
            }
        }
    }
}
