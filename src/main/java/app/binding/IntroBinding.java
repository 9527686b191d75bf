/*
 * Binds an intro screen: a ViewPager2, its page indicator and an entry button are mapped from the
 * root by id and passed to IndicatorPagerBinding. Nothing is data-bound, so invalidateAll sets one
 * dirty value and executeBindings just clears it. As a result, hasPendingBindings is true only
 * between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

public final class IntroBinding extends IndicatorPagerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.intro_pager, 1);
        viewIdMap.put(R.id.indicator_view, 2);
        viewIdMap.put(R.id.btn_entry_caldefen, 3);
    }

    public IntroBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the ConstraintLayout root, and slots 1 to 3 hold the ids in
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private IntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in reverse order: the button (3) first, then the indicator (2), then
        // the pager (1).
        super(bindingComponent, root, (MaterialButton) bindings[3], (IndicatorView) bindings[2], (ViewPager2) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind right after construction, so the first
        // pass runs without any setter being called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
