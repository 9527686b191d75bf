/*
 * Binds the user-type screen to its fragment. On a full invalidation executeBindings attaches five
 * ClickListeners to two buttons and three text views, and onClick dispatches on each listener's
 * id. Ids 1 to 3 hand the clicked view to the fragment's onOptionClicked, id 4 navigates to one of
 * three screens depending on the fragment's selectedType, and id 5 navigates to the regulation
 * screen. setFragment stores the fragment and requests a rebind, but no view depends on it until a
 * click reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.ui.authentication.UserTypeFragment;
import callback.ClickListener;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;

public final class UserTypeFragmentBinding extends UserTypeBinding implements ClickListener.ClickHandler{

    public final ClickListener backListener;
    public final ClickListener regulationListener;
    public final ClickListener specificationListener;
    public final ClickListener companyListener;
    public final ClickListener nextListener;
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0x1 marks a new fragment and 0x2 a full invalidation; executeBindings acts only on 0x2.
     */
    public long mDirtyFlags;

    public UserTypeFragmentBinding(final DataBindingComponent component, final View view) {
        // Fifteen slots: 0 to 5 are tagged views passed to the parent, and 6 to 14 are id-mapped
        // views from sViewsWithIds that are not kept.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, UserTypeFragmentBinding.sViewsWithIds));
    }

    private UserTypeFragmentBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view,
                (MaterialButton) bindings[4],
                (MaterialButton) bindings[5],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]
        );
        // invalidateAll at the end of the constructor replaces this at once.
        this.mDirtyFlags = -1L;
        this.btnFirst.setTag((Object)null);
        this.btnSecond.setTag((Object)null);
        this.labelFirst.setTag((Object)null);
        this.labelSecond.setTag((Object)null);
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        this.labelThird.setTag((Object)null);
        view.setTag(co.caldefen.loadowner.R.id.dataBinding, (Object)this);
        // Ids by view: btnFirst 4, btnSecond 5, labelFirst 1, labelSecond 2, labelThird 3.
        this.backListener = new ClickListener(this, 4);
        this.regulationListener = new ClickListener(this, 5);
        this.specificationListener = new ClickListener(this, 2);
        this.companyListener = new ClickListener(this, 3);
        this.nextListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is 0x2, the bit executeBindings tests, so the constructor's call attaches all five
            // listeners.
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            // The default branch comes first but catches only ids outside 1 to 5.
            default: {
                return;
            }
            case 5: {
                final UserTypeFragment fragment = this.fragment;
                if (fragment != null) {
                    // The nav controller is looked up from the fragment's own binding root, not
                    // from the clicked view.
                    Navigation.findNavController(fragment.binding.getRoot()).navigate(co.caldefen.loadowner.R.id.action_userTypeFragment2_to_regulationFragment2, null, null);
                }
                return;
            }
            case 4: {
                final UserTypeFragment fragment = this.fragment;
                if (fragment != null) {
                    // Navigate to the specification screen matching the selected user type
                    if (fragment.selectedType == 0) {
                        Navigation.findNavController(fragment.binding.getRoot()).navigate(co.caldefen.loadowner.R.id.action_userTypeFragment2_to_specificationFragment2, null, null);
                    }
                    if (fragment.selectedType == 1) {
                        Navigation.findNavController(fragment.binding.getRoot()).navigate(co.caldefen.loadowner.R.id.action_userTypeFragment2_to_specificationFragmentCompany, null, null);
                    }
                    // Any selectedType other than 0, 1 or 2 matches none of these checks, so the
                    // click does nothing.
                    if (fragment.selectedType == 2) {
                        Navigation.findNavController(fragment.binding.getRoot()).navigate(co.caldefen.loadowner.R.id.action_userTypeFragment2_to_specificationFragmentBarbari, null, null);
                        return;
                    }
                }
                return;
            }
            case 3:
            case 2:
            // Ids 1, 2 and 3 share one handler; passing the clicked view tells onOptionClicked
            // which of the three text views was tapped.
            case 1: {
                final UserTypeFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onOptionClicked(view);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full invalidation. A new fragment alone (0x1) needs no
        // view update because onClick reads the fragment at click time.
        if ((0x2L & mDirtyFlags) != 0) {
            this.btnFirst.setOnClickListener((View.OnClickListener)this.backListener);
            this.btnSecond.setOnClickListener((View.OnClickListener)this.regulationListener);
            this.labelFirst.setOnClickListener((View.OnClickListener)this.nextListener);
            this.labelSecond.setOnClickListener((View.OnClickListener)this.specificationListener);
            this.labelThird.setOnClickListener((View.OnClickListener)this.companyListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 is the only variable; every other id is reported as unhandled.
        if (variableId != 29) return false;
        setFragment((UserTypeFragment) variable);
        return true;
    }

    @Override
    public final void setFragment(final UserTypeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // executeBindings never tests bit 0x1, so this rebind changes no view.
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(co.caldefen.loadowner.R.id.linear_toolbar, 6);
        // Slots 6 to 14 are layout-only views located by id; their indices must stay below the
        // slot count of 15 passed to mapBindings.
        UserTypeFragmentBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.specification, 7);
        UserTypeFragmentBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.line_specification, 8);
        UserTypeFragmentBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.user_type, 9);
        UserTypeFragmentBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.line_userType, 10);
        UserTypeFragmentBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.regulation, 11);
        UserTypeFragmentBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.line_regulation, 12);
        UserTypeFragmentBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.cardView, 13);
        UserTypeFragmentBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.buttons, 14);
    }
}
