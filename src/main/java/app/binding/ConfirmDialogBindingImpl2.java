/*
 * Binds a confirmation dialog layout to a ConfirmNavigator, which handles the buttons, and to a
 * ConfirmViewModel, whose title, message and note fill one text view. Setters mark bits in
 * dirtyFlags and request a rebind. executeBindings consumes those bits and sets the combined text
 * when the view model or its property 13 changed. On a full rebind it also installs the text
 * watcher and the button listeners. Clicks reach onClick with the id given to each ClickListener,
 * and edits to the text view reach the view model through RebindCallback.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.BaseViewModel;

import com.google.android.material.button.MaterialButton;

import confirm.ConfirmNavigator;
import confirm.ConfirmViewModel;

public final class ConfirmDialogBindingImpl2 extends ListItemBinding implements ClickListener.ClickHandler {

    // views
    public final MaterialButton acceptButton;
    public final MaterialButton cancelButton;
    /**
     * Passed as the text-changed listener in executeBindings, so each edit of titleText calls its
     * onChange.
     */
    public RebindCallback rebindCallback = new RebindCallback();
    // Dirty flag
    public long dirtyFlags = -1;
    public final ClickListener finishListener;
    public final ClickListener dismissListener;

    public ConfirmDialogBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Four slots, for the root, the text view and the two buttons; this layout maps no views
        // by id alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ConfirmDialogBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.titleText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.acceptButton = (MaterialButton) bindings[2];
        this.acceptButton.setTag(null);
        this.cancelButton = (MaterialButton) bindings[3];
        this.cancelButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 2 finishes the host activity and id 1 dismisses; onClick switches on these ids.
        this.finishListener = new ClickListener(this, 2);
        this.dismissListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setModel(ConfirmNavigator confirmNavigatorModel) {
        this.model = confirmNavigatorModel;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x2, because the navigator is read only when a
            // button is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setItemViewModel(ConfirmViewModel itemViewModelValue) {
        // Registers the view model as observable local field 0, the only id onFieldChange accepts.
        updateRegistration(0, itemViewModelValue);
        this.itemViewModel = itemViewModelValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItemViewModel((ConfirmViewModel) object, fieldId);
    }

    private boolean onChangeItemViewModel(ConfirmViewModel itemViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmViewModel itemViewModel = this.itemViewModel;
        // title, message and note joined line by line
        String itemViewModelSecondaryText;

        // Mask 13 is 0x8 | 0x4 | 0x1. A part ends with a newline only when it is not null. Title
        // "A", message null and note "B" give "A\nB". Title "A", message "M" and note null give
        // "A\nM\n" with a trailing newline. All three null give an empty string.
        if ((dirtyFlags & 13) != 0 && itemViewModel != null) {
            itemViewModelSecondaryText = (itemViewModel.title == null ? "" : itemViewModel.title + "\n") + (itemViewModel.message == null ? "" : itemViewModel.message + "\n") + (itemViewModel.note == null ? "" : itemViewModel.note);
        } else
            itemViewModelSecondaryText = null;

        // When the view model is null, the text is set to null.
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemViewModelSecondaryText);
        }

        // Bit 0x8 is set only by invalidateAll, so the watcher and the listeners are attached once
        // per full rebind.
        if ((8 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, rebindCallback);
            // The accept button gets the dismiss listener and the cancel button the finish
            // listener.
            this.acceptButton.setOnClickListener(this.dismissListener);
            this.cancelButton.setOnClickListener(this.finishListener);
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
            dirtyFlags = 0x8;
        }
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: { // dismissListener
                final ConfirmNavigator model = this.model;
                final boolean modelNonNull = (model != null);
                if (modelNonNull) {
                    model.dismiss();
                }
                break;
            }
            case 2: { // finishListener
                final ConfirmNavigator model = this.model;
                final boolean modelNonNull = (model != null);
                if (modelNonNull) {
                    // Finishing the activity closes the whole screen, not only the dialog.
                    model.requireActivity().finish();
                }
                break;
            }
        }
    }

    private final class RebindCallback implements InverseBindingListener {
        @Override
        public final void onChange() {
            // the text is read but not stored; the model is only notified
            TextViewBindingAdapter.getTextString(titleText);
            // Read through the outer instance at change time, so whichever view model is set now
            // is notified of property 10.
            BaseViewModel itemViewModel = ConfirmDialogBindingImpl2.this.itemViewModel;
            final boolean itemViewModelNonNull = (itemViewModel != null);
            if (itemViewModelNonNull) {
                itemViewModel.notifyPropertyChanged(10);
            }
        }
    }
}
