/*
 * Binds a screen with an add-coworker button, a back button, a phone input and a contacts list to
 * three inputs: an activity, a ContactsAdapter item and an observable PhoneBookViewModel. Each
 * setter sets a bit in mDirtyFlags and requests a rebind. executeBindings then reapplies only the
 * views whose input bits are set. The two ClickListeners send clicks back to onClick by source id,
 * which either closes the activity or submits the adapter's pending contacts through the view
 * model. Changes the view model publishes reach onFieldChange because setViewModel registers it as
 * local field 0.
 */
package app.binding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsAdapter;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookViewModel;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import util.ErrorParser;
import util.StateLiveData;

public final class PhoneBookActivityBinding extends PhoneBookBinding implements ClickListener.ClickHandler {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ClickListener addCoworkerListener;
    @Nullable
    public final AppCompatImageView backButton;
    @NonNull
    public final ClickListener backListener;
    @NonNull
    public final AppCompatEditText phoneInput;
    /**
     * Pending work as bits: 0x1 means the view model was replaced or its field 0 changed, 0x2 the
     * item, 0x4 the activity, 0x8 view model field 3, and 0x10 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        // Tells mapBindings to place the view with toolbar_id into slot 5 of the six-slot bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_id, 5);
    }

    public PhoneBookActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PhoneBookActivityBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 4 and 3 of the mapped array become the superclass's add-coworker button and
        // contacts list; slot 0 is the root RelativeLayout.
        super(bindingComponent, root, (MaterialButton) bindings[4], (RecyclerView) bindings[3]);
        this.mDirtyFlags = -1;
        this.addCoworkerButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.backButton = (AppCompatImageView) bindings[1];
        this.backButton.setTag(null);
        this.phoneInput = (AppCompatEditText) bindings[2];
        this.phoneInput.setTag(null);
        this.contactsRecycler.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 are the values onClick switches on, so each id has to stay paired
        // with its listener here.
        this.addCoworkerListener = new ClickListener(this, 2);
        this.backListener = new ClickListener(this, 1);
        // Replaces the constructor's -1 with the 0x10 bit, so the first executeBindings applies
        // every view and attaches the listeners created above.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; values come in only through the typed setters below.
        return false;
    }

    @Override
    public void onClick(final int sourceId, final View rootView) {
        // sourceId is the id the firing ClickListener was built with: 1 for the back button, 2 for
        // add coworker.
        switch (sourceId) {
            case 1: {
                final Activity activity = this.activity;
                final boolean hasActivity = activity != null;
                // With no activity set, a back click does nothing.
                if (hasActivity) {
                    activity.finish();
                    break;
                }
                break;
            }
            case 2: {
                final PhoneBookActivity activity2 = this.activity;
                final boolean hasActivity2 = activity2 != null;
                if (hasActivity2) {
                    // Without a network connection nothing is sent; instead a snackbar with a
                    // fixed message is shown on the activity's root view.
                    if (ErrorParser.isNetworkAvailable(activity2)) {
                        // Hides the keyboard, then hands the adapter's pending contacts to the
                        // view model.
                        ErrorParser.hideKeyboard(activity2.binding.getRoot());
                        activity2.viewModel.addContactsToCoworkers(activity2.adapter.pendingContacts);
                    } else {
                        ErrorParser.makeSnackbar(activity2.binding.getRoot(), activity2,
                                "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0645\u062a\u0635\u0644 \u06a9\u0646\u06cc\u062f")
                                .show();
                    }
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so bits a setter sets during
            // this pass stay for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ContactsAdapter item = this.item;
        // Mask 0x12 is the item bit 0x2 plus 0x10. For example, after only setItem the flags are
        // 0x2, which gives 0x2 here and 0 for the other two masks, so only the adapter is
        // reassigned.
        final long itemFlags = 0x12L & dirtyFlags;
        final PhoneBookActivity activity = this.activity;
        final PhoneBookViewModel viewModel = this.viewModel;
        // Mask 0x14 is the activity bit 0x4 plus 0x10; when no activity is set, errorState stays
        // null and null is passed to the text-watcher adapter.
        final long activityFlags = 0x14L & dirtyFlags;
        StateLiveData errorState = null;
        if (activityFlags != 0L) {
            if (activity != null) {
                errorState = activity.searchWatcher;
            }
        } else {
            errorState = null;
        }
        // Mask 0x19 joins 0x1, 0x8 and 0x10, so a new view model, a change to its field 3 or a
        // full invalidation each refresh the button text.
        final long buttonTextFlags = 0x19L & dirtyFlags;
        String buttonText = null;
        if (buttonTextFlags != 0L) {
            if (viewModel != null) {
                buttonText = viewModel.getAddCoworkerBtnText();
            }
        } else {
            buttonText = null;
        }
        // 0x10 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.addCoworkerButton.setOnClickListener(this.addCoworkerListener);
            this.backButton.setOnClickListener(this.backListener);
        }
        if (buttonTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.addCoworkerButton, buttonText);
        }
        if (activityFlags != 0L) {
            BindingAdapters.bindTextWatcher(this.phoneInput, errorState);
        }
        if (itemFlags != 0L) {
            // Runs even when item is null, in which case the list is left with no adapter.
            this.contactsRecycler.setAdapter(item);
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
            // 16 is the 0x10 bit alone. It replaces any other pending bits, and every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the view model registered in setViewModel, is observed; any other id
        // reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModel((PhoneBookViewModel) object, fieldId);
            }
        }
    }

    private boolean onChangeViewModel(final PhoneBookViewModel viewModel, final int fieldId) {
        // Field id 0 sets the same bit 0x1 as replacing the view model, and field id 3 sets 0x8.
        // Both are in the button-text mask, and returning true reports the change as relevant.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other view model fields feed no bound view, so they are ignored.
        return false;
    }

    @Override
    public void setActivity(@Nullable final PhoneBookActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x4 makes the next executeBindings reread the activity's text-watcher source.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void setItem(@Nullable final ContactsAdapter item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings reassign the list's adapter.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable final PhoneBookViewModel viewModel) {
        // Registers the new view model as observed local field 0, replacing any earlier
        // registration, so its field changes reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(101);
        this.requestRebind();
    }
}
