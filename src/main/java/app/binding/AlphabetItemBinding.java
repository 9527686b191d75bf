/*
 * Binds a layout whose only mapped child is a text view, which is handed to the parent class, and
 * declares no variables. The dirty flag exists only so the framework's pending-work checks behave:
 * invalidateAll() marks work, executeBindings() clears it without touching any view, and
 * setVariable() and onFieldChange() reject every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

public final class AlphabetItemBinding extends SingleTextBinding2
{





    /**
     * Maps the alphabet_txt view id to slot 1 of the array that mapBindings() fills.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.alphabet_txt, 1);
    }


    /**
     * All bits are set until the constructor's invalidateAll() narrows the value to 1.
     */
    public long dirtyFlags = -1L;

    public AlphabetItemBinding(@NonNull final DataBindingComponent _bindingComponent,
                               @NonNull final View root)
    {
        // Two slots: index 0 holds the LinearLayout and index 1 the text view from viewIdMap.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 2,
                null, viewIdMap));
    }

    private AlphabetItemBinding(DataBindingComponent _bindingComponent, View root,
                                Object[] bindings)
    {

        super(_bindingComponent, root, (TextView) bindings[1]);
        LinearLayout root1 = (LinearLayout) bindings[0];
        // Drops the view's tag once it is captured. The root then stores this binding under
        // R.id.dataBinding so the binding can be found from the view.
        root1.setTag(null);
        root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            // There is nothing to write to views, so clearing the flags is all that ends the
            // pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return this.dirtyFlags != (0L);
        }
    }



    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // A single bit, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int fieldId)
    {
        // No observable object is registered, so there is no field change to handle.
        return false;
    }
}
