/*
 * Binds the search field. setSearchListener stores the listener and sets bit 0, and invalidateAll
 * sets bit 1. executeBindings turns either bit into one call to TextBindingAdapter.setTextWatcher
 * on the edit text. The listener reaches the view through a single cached OnTextChangedImpl, whose
 * value is replaced on each pass, and that wrapper forwards each text change to the listener it
 * holds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.R;

import search.SearchTextListener;

import adapters.TextBindingAdapter;

/**
 * An implementation class for data binding.
 */
public final class SearchFieldBindingImpl extends SearchFieldBinding {

    public static final SparseIntArray viewIds;

    /**
     * The cached text change listener handed to the edit text.
     */
    public OnTextChangedImpl onTextChangedListener;

    /**
     * A dirty flag which keeps all the changes.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slots 2 to 5 come from this map; slot 1 (the edit text passed to the parent) and slot 0
        // (the root) are not listed, and mapBindings is given 6 slots.
        viewIds.put(co.caldefen.loadowner.R.id.constraint_parent, 2);
        viewIds.put(co.caldefen.loadowner.R.id.tv_title, 3);
        viewIds.put(co.caldefen.loadowner.R.id.view, 4);
        viewIds.put(co.caldefen.loadowner.R.id.recycle_place, 5);
    }

    /**
     * Constructor for the data binding.
     *
     * @param bindings A component interfaces of android.databinding.
     * @param root     A root view.
     */
    public SearchFieldBindingImpl(final DataBindingComponent bindings, final View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIds));
    }

    private SearchFieldBindingImpl(final DataBindingComponent bindings, final View root,
                                   final Object[] items) {
        super(bindings, root, (EditText) items[1], (RecyclerView) items[5]);
        LinearLayout constraintParent = (LinearLayout) items[2];
        AppCompatTextView titleText = (AppCompatTextView) items[3];
        View divider = (View) items[4];
        editText.setTag(null);
        ((LinearLayout) items[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SearchTextListener listener = searchListener;
        // bit 0: the listener changed, bit 1: everything was invalidated
        long changed = flags & 3L;
        OnTextChangedImpl onTextChanged;
        if (changed != 0L && listener != null) {
            onTextChanged = onTextChangedListener;
            // The wrapper is built once and reused, so later passes only swap its value instead of
            // creating a new object.
            if (onTextChanged == null) {
                onTextChanged = new OnTextChangedImpl();
                onTextChangedListener = onTextChanged;
            }
            onTextChanged.value = listener;
        } else {
            // A null listener, or a pass with neither bit set, leaves this null; for example,
            // setSearchListener(null) sets bit 0, and the pass then calls setTextWatcher with
            // null.
            onTextChanged = null;
        }
        if (changed != 0L) {
            TextBindingAdapter.setTextWatcher(editText, onTextChanged, null);
        }
    }

    @Override
    public final void setSearchListener(final SearchTextListener listener) {
        searchListener = listener;
        synchronized (this) {
            // Bit 0 alone makes the next pass redo the watcher update.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0 with bit 1, which executeBindings handles the same way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never request a rebind.
        return false;
    }

    /**
     * Forwards text changes to the bound {@link SearchTextListener}.
     */
    public static final class OnTextChangedImpl implements TextBindingAdapter.OnTextChanged {
        public SearchTextListener value;

        @Override
        public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // executeBindings hands this wrapper out only after it has set value to a non-null
            // listener.
            value.onTextChanged(sequence, start, before, count);
        }
    }
}
