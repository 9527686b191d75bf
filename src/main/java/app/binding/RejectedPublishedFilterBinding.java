/*
 * Concrete binding for the two-checkbox filter. It forwards each checkbox change to the filter
 * fragment's onStatusChecked and dismisses the fragment when the action button is clicked.
 * setFilter, or setVariable with id 29, stores the fragment and sets bit 0x1. invalidateAll sets
 * bit 0x2, and only that bit makes executeBindings attach the three listeners. Every callback
 * reads mTarget when the event fires and does nothing while it is null.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import co.caldefen.loadowner.R;

import com.google.android.material.button.MaterialButton;

import ui.filter.FilterLoadDialogFragment;
import callback.CheckedChangeListener;
import callback.ClickListener;

public final class RejectedPublishedFilterBinding extends RejectedPublishedBinding implements ClickListener.ClickHandler, CheckedChangeListener.CheckedChangeCallback {
    @NonNull
    public final ClickListener backClickListener;
    @NonNull
    public final CheckedChangeListener publishedListener;
    @NonNull
    public final CheckedChangeListener waitingRejectedListener;
    public long mDirtyFlags;

    public RejectedPublishedFilterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: 0 is the root LinearLayout, 2 and 1 are the waiting/rejected and published
        // checkboxes, and 3 is the action button; no views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RejectedPublishedFilterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatCheckBox) bindings[2], (AppCompatCheckBox) bindings[1], (MaterialButton) bindings[3]);
        this.mDirtyFlags = -1;
        // These two checkboxes keep fixed string tags while the other views' tags are cleared;
        // onStatusChecked receives the changed checkbox itself, so the tag can still be read
        // there.
        this.waitingRejectedCheckBox.setTag("tag_waiting_rejected");
        this.publishedCheckBox.setTag("tag_published");
        this.actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click source 3 and checked-change sources 1 and 2; onClick ignores its id, while
        // onCheckedChanged switches on it.
        this.backClickListener = new ClickListener(this, 3);
        this.waitingRejectedListener = new CheckedChangeListener(this, 1);
        this.publishedListener = new CheckedChangeListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public void onClick(final int sourceId, final View rootView) {
        // Any click source dismisses the fragment; with no fragment set, the click does nothing.
        final FilterLoadDialogFragment mTarget = this.mTarget;
        final boolean hasTarget = mTarget != null;
        if (hasTarget) {
            mTarget.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setFilter call during this pass
            // keeps its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // setFilter's 0x1 bit on its own causes no view work, because the listeners read mTarget
        // only when they fire.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.waitingRejectedCheckBox.setOnCheckedChangeListener(this.publishedListener);
            this.publishedCheckBox.setOnCheckedChangeListener(this.waitingRejectedListener);
            this.actionButton.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is bit 0x2 alone; it replaces any 0x1 set earlier and the constructor's
            // -1.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setFilter(@Nullable final FilterLoadDialogFragment filter) {
        this.mTarget = filter;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Observers are notified with property id 29, the same id setVariable accepts.
        this.notifyPropertyChanged(29);
        this.requestRebind();
    }

    @Override
    public void onCheckedChanged(final int sourceId, final CompoundButton rootView, final boolean checked) {
        // Ids 1 and 2 both pass the changed checkbox and its new state to onStatusChecked, and ids
        // other than 1 and 2 are ignored.
        switch (sourceId) {
            case 1: {
                final FilterLoadDialogFragment mTarget = this.mTarget;
                final boolean hasTarget = mTarget != null;
                if (hasTarget) {
                    mTarget.onStatusChecked(rootView, checked);
                    break;
                }
                break;
            }
            case 2: {
                final FilterLoadDialogFragment mTarget2 = this.mTarget;
                final boolean hasTarget2 = mTarget2 != null;
                if (hasTarget2) {
                    mTarget2.onStatusChecked(rootView, checked);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 29 is handed to setFilter with a cast; any other id returns false and changes
        // nothing.
        if (variableId == 29) {
            setFilter((FilterLoadDialogFragment) variable);
            return true;
        }
        return false;
    }
}
