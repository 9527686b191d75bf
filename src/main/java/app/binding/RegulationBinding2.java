/*
 * Binds a long static page whose only behavior is its two buttons: accept navigates on to the next
 * destination, and decline finishes the host activity. The ids in VIEW_IDS only place views into
 * the array that mapBindings fills, and none of those views receives data. A RegulationFragment
 * set through setFragment is read at click time, so executeBindings only has to attach the two
 * listeners once after invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.authentication.RegulationFragment;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;

/**
 * Fills RegulationBinding's two button fields and handles the clicks that both listeners forward,
 * telling them apart by the id each listener was created with.
 */
public final class RegulationBinding2 extends RegulationBinding implements ClickListener.ClickHandler {

    /**
     * These are slots 3 to 39 of the mapBindings array; the root is at slot 0 and the two buttons
     * are at slots 1 and 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.linear_toolbar, 3);
        VIEW_IDS.put(R.id.specification, 4);
        VIEW_IDS.put(R.id.line_specification, 5);
        VIEW_IDS.put(R.id.user_type, 6);
        VIEW_IDS.put(R.id.line_userType, 7);
        VIEW_IDS.put(R.id.regulation, 8);
        VIEW_IDS.put(R.id.line_regulation, 9);
        VIEW_IDS.put(R.id.cardView, 10);
        VIEW_IDS.put(R.id.lnr_rag, 11);
        VIEW_IDS.put(R.id.reg1, 12);
        VIEW_IDS.put(R.id.reg1_num, 13);
        VIEW_IDS.put(R.id.reg2_num, 14);
        VIEW_IDS.put(R.id.reg2, 15);
        VIEW_IDS.put(R.id.reg3_num, 16);
        VIEW_IDS.put(R.id.reg3, 17);
        VIEW_IDS.put(R.id.reg4_num, 18);
        VIEW_IDS.put(R.id.reg4, 19);
        VIEW_IDS.put(R.id.reg5_num, 20);
        VIEW_IDS.put(R.id.reg5, 21);
        VIEW_IDS.put(R.id.reg6_num, 22);
        VIEW_IDS.put(R.id.reg6, 23);
        VIEW_IDS.put(R.id.reg7_num, 24);
        VIEW_IDS.put(R.id.reg7, 25);
        VIEW_IDS.put(R.id.reg8_num, 26);
        VIEW_IDS.put(R.id.reg8, 27);
        VIEW_IDS.put(R.id.reg9_num, 28);
        VIEW_IDS.put(R.id.reg9, 29);
        VIEW_IDS.put(R.id.reg10_num, 30);
        VIEW_IDS.put(R.id.reg10, 31);
        VIEW_IDS.put(R.id.reg11_num, 32);
        VIEW_IDS.put(R.id.reg11, 33);
        VIEW_IDS.put(R.id.reg12_num, 34);
        VIEW_IDS.put(R.id.reg12, 35);
        VIEW_IDS.put(R.id.reg13_num, 36);
        VIEW_IDS.put(R.id.reg13, 37);
        VIEW_IDS.put(R.id.reg14_num, 38);
        VIEW_IDS.put(R.id.buttons, 39);
    }

    public final ClickListener nextClickListener;
    public final ClickListener backClickListener;
    // bit 0: fragment changed, bit 1: listeners not bound yet
    public long dirtyFlags = -1L;

    public RegulationBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 40, null, VIEW_IDS));
    }

    private RegulationBinding2(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Only the two buttons are passed up. Each cast below throws ClassCastException if the
        // layout puts a view of another type in that slot.
        super(bindingComponent, view, (MaterialButton) views[1], (MaterialButton) views[2]);
        MaterialButton btnAccept = (MaterialButton) views[1];
        MaterialButton btnDecline = (MaterialButton) views[2];
        LinearLayout buttons = (LinearLayout) views[39];
        CardView cardView = (CardView) views[10];
        View lineRegulation = (View) views[9];
        View lineSpecification = (View) views[5];
        View lineUserType = (View) views[7];
        LinearLayout linearToolbar = (LinearLayout) views[3];
        LinearLayout lnrRag = (LinearLayout) views[11];
        AppCompatTextView reg1 = (AppCompatTextView) views[12];
        AppCompatTextView reg10 = (AppCompatTextView) views[31];
        AppCompatTextView reg10Num = (AppCompatTextView) views[30];
        AppCompatTextView reg11 = (AppCompatTextView) views[33];
        AppCompatTextView reg11Num = (AppCompatTextView) views[32];
        AppCompatTextView reg12 = (AppCompatTextView) views[35];
        AppCompatTextView reg12Num = (AppCompatTextView) views[34];
        AppCompatTextView reg13 = (AppCompatTextView) views[37];
        AppCompatTextView reg13Num = (AppCompatTextView) views[36];
        AppCompatTextView reg14Num = (AppCompatTextView) views[38];
        AppCompatTextView reg1Num = (AppCompatTextView) views[13];
        AppCompatTextView reg2 = (AppCompatTextView) views[15];
        AppCompatTextView reg2Num = (AppCompatTextView) views[14];
        AppCompatTextView reg3 = (AppCompatTextView) views[17];
        AppCompatTextView reg3Num = (AppCompatTextView) views[16];
        AppCompatTextView reg4 = (AppCompatTextView) views[19];
        AppCompatTextView reg4Num = (AppCompatTextView) views[18];
        AppCompatTextView reg5 = (AppCompatTextView) views[21];
        AppCompatTextView reg5Num = (AppCompatTextView) views[20];
        AppCompatTextView reg6 = (AppCompatTextView) views[23];
        AppCompatTextView reg6Num = (AppCompatTextView) views[22];
        AppCompatTextView reg7 = (AppCompatTextView) views[25];
        AppCompatTextView reg7Num = (AppCompatTextView) views[24];
        AppCompatTextView reg8 = (AppCompatTextView) views[27];
        AppCompatTextView reg8Num = (AppCompatTextView) views[26];
        AppCompatTextView reg9 = (AppCompatTextView) views[29];
        AppCompatTextView reg9Num = (AppCompatTextView) views[28];
        AppCompatTextView regulation = (AppCompatTextView) views[8];
        AppCompatTextView specification = (AppCompatTextView) views[4];
        AppCompatTextView userType = (AppCompatTextView) views[6];
        // Clears the tags that mapBindings has already read, for the two buttons and the root.
        btnAccept.setTag(null);
        btnDecline.setTag(null);
        ConstraintLayout rootView = (ConstraintLayout) views[0];
        rootView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the cases onClick switches on: 1 for the accept button and 2 for
        // decline.
        nextClickListener = new ClickListener(this, 1);
        backClickListener = new ClickListener(this, 2);
        // Puts bit 1 in the flags so the first pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped; no view depends on that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 29, the fragment, is accepted. The cast is unchecked, so a value of
        // another type throws ClassCastException.
        if (variableId != 29) return false;
        setFragment((RegulationFragment) variable);
        return true;
    }

    @Override
    public final void setFragment(RegulationFragment Fragment) {
        // The fragment may be null; onClick then ignores both buttons.
        this.regulationFragment = Fragment;
        synchronized (this) {
            // No mask in executeBindings tests bit 0, so this rebind writes nothing; the fragment
            // is read in onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so a setter that runs meanwhile
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and the listeners are attached. After a
        // later setFragment they are 0x1, this test fails, and the listeners stay as they were.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAccept.setOnClickListener(nextClickListener);
            this.btnDecline.setOnClickListener(backClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Any id other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {
                RegulationFragment fragmentView = regulationFragment;
                if (fragmentView != null) {
                    // Navigation.findNavController throws IllegalStateException if no
                    // NavController is set on the fragment's binding root or on any of its
                    // ancestors.
                    androidx.navigation.Navigation.findNavController(fragmentView.binding.getRoot())
                            .navigate(R.id.action_regulationFragment2_to_userTypeFragment2, null, null);
                }
                break;
            }
            case 2: {
                RegulationFragment fragmentView = regulationFragment;
                if (fragmentView != null) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    fragmentView.requireActivity()
                            .finish();
                }
                break;
            }
        }
    }
}
