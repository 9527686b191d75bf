/*
 * Binds one phone-book row to a contact and its view holder. setContact and setHolder record dirty
 * bits and request a rebind, and executeBindings copies the contact's name and number into two
 * text views. The row's click goes through a ClickListener to onClick. onClick toggles the
 * contact's selection and keeps the adapter's counter, its pending list, the row's tick and
 * background, and the activity's content visibility in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import co.caldefen.loadowner.R;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsAdapter;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsModel;
import co.caldefen.loadowner.ui.drivercoworker.phonebook.PhoneBookActivity;
import callback.ClickListener;

import java.util.ArrayList;

public final class PhoneBookItemBinding extends ContactItemBinding implements ClickListener.ClickHandler{

    public static final SparseIntArray sViewsWithIds;
    public final ClickListener rowClickListener;
    public final RelativeLayout rootLayout;

    public final AppCompatTextView nameText;
    /**
     * Bit 0x1 marks a new contact, 0x2 a new holder and 0x4 a full invalidation; zero means
     * nothing is pending.
     */
    public long mDirtyFlags;

    public PhoneBookItemBinding(final DataBindingComponent component, final View view) {
        // Seven slots: 0 to 3 are tagged views, and 4 to 6 come from sViewsWithIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, PhoneBookItemBinding.sViewsWithIds));
    }

    private PhoneBookItemBinding(final DataBindingComponent component, final View view, final Object[] bindings) {
        super(component, view,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4],
                (ImageView) bindings[6]
        );
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag((Object) null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag((Object) null);
        this.labelFirst.setTag((Object) null);

        view.setTag(R.id.dataBinding, (Object) this);
        // A single listener with id 1 serves the whole row, so onClick ignores its id argument.
        this.rowClickListener = new ClickListener(this, 1);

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
            // 0x4 alone triggers both the text refresh (mask 0x5) and attaching the row click
            // listener, which is set only on a full invalidation.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ContactsModel contact = this.contact;
        // 0x5 covers a new contact (0x1) and a full invalidation (0x4); a holder change alone
        // (0x2) leaves the texts untouched.
        final long contactFlags = 0x5L & mDirtyFlags;
        String name = null;
        String format;

        // With a null contact both strings stay null, so the text views are cleared rather than
        // left showing old values.
        if (contactFlags != 0x0L && contact != null) {
            name = contact.getName();
            format = contact.getPhoneNumber();
        } else {
            format = null;
        }

        if ((mDirtyFlags & 0x4L) != 0x0L) {
            rootLayout.setOnClickListener((View.OnClickListener)rowClickListener);
        }
        if (contactFlags != 0x0L) {
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(labelFirst, format);
        }
    }

    @Override
    public final void onClick(final int n, final View view) {
        // The holder is read at click time, so a row bound before setHolder ignores clicks.
        final ContactsAdapter.ContactViewHolder listener = this.listener;
        if (listener != null) {
            final ContactsAdapter adapter = listener.adapter;
            // On every click the adapter's view model is refreshed from the activity before the
            // count is pushed into it.
            adapter.viewModel = ((PhoneBookActivity)adapter.listener).viewModel;
            final ContactsModel contact = listener.contact;
            contact.setSelected(!contact.getSelected());
            if (listener.contact.getSelected()) {
                final ContactsAdapter counter = listener.adapter;
                // Example: selecting two contacts pushes counts 1, then 2. The counter rises even
                // when pendingContacts is null, but the tick, background and activity callback run
                // only when the list exists.
                final int count = ++counter.startIndex;
                counter.viewModel.setCount(count);
                final ArrayList<ContactsModel> pendingContacts = listener.adapter.pendingContacts;
                if (pendingContacts != null) {
                    pendingContacts.add(listener.contact);
                    listener.binding.avatar.setVisibility(View.VISIBLE);
                    listener.binding.labelSecond.setBackgroundResource(R.drawable.text_view_bg_selected);
                    final ContactsAdapter.ContactSelectionListener callback = listener.adapter.listener;
                    final Boolean selected = Boolean.TRUE;
                    ((PhoneBookActivity)callback).setContentVisible(selected);
                }
            } else {
                final ArrayList<ContactsModel> pendingContacts = listener.adapter.pendingContacts;
                // Deselection changes shared state only when the pending list is non-empty;
                // otherwise only the contact's flag flips.
                if (pendingContacts != null && pendingContacts.size() > 0) {
                    final ContactsAdapter counter = listener.adapter;
                    final int count = --counter.startIndex;
                    counter.viewModel.setCount(count);
                    listener.adapter.pendingContacts.remove(listener.contact);
                    // INVISIBLE hides the tick but keeps its layout space, so the row does not
                    // shift.
                    listener.binding.avatar.setVisibility(View.INVISIBLE);
                    listener.binding.labelSecond.setBackgroundResource(R.drawable.text_view_bg);
                    // Deselecting the last pending contact hides the activity content and resets
                    // startIndex to 0, so the next selection counts from 1 again.
                    if (listener.adapter.pendingContacts.size() == 0) {
                        final ContactsAdapter.ContactSelectionListener callback = listener.adapter.listener;
                        final Boolean selected = Boolean.FALSE;
                        ((PhoneBookActivity)callback).setContentVisible(selected);
                        listener.adapter.startIndex = 0;
                    }
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 47 sets the contact; every other id is handed to setHolder.
        if (variableId == 47) {
            setContact((ContactsModel) variable);
            return true;
        }
        return setHolder(variable);
    }

    @Override
    public final boolean setHolder(final Object o) {
        this.listener = (co.caldefen.loadowner.ui.drivercoworker.phonebook.ContactsAdapter.ContactViewHolder) o;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
        return true;
    }

    @Override
    public final void setContact(final ContactsModel contact) {
        this.contact = contact;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(47);
        super.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(co.caldefen.loadowner.R.id.profile, 4);
        PhoneBookItemBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.phone_book_id, 5);
        PhoneBookItemBinding.sViewsWithIds.put(co.caldefen.loadowner.R.id.tick_mark_img, 6);
    }
}
