/*
 * Lists phone contacts in a RecyclerView that mixes contact rows and alphabet header rows, chosen
 * per item by the model's type. getItemViewType picks the row kind, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it from the same contacts list.
 */
package co.caldefen.loadowner.ui.drivercoworker.phonebook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.caldefen.loadowner.R;

import java.util.ArrayList;

import app.binding.ContactItemBinding;
import app.binding.SingleTextBinding2;

public final class ContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int viewType;
    public ArrayList<ContactsModel> contacts;
    public SingleTextBinding2 alphabetBinding;
    public ContactItemBinding itemBinding;
    public PhoneBookViewModel viewModel;
    public ContactSelectionListener listener;
    public int startIndex = 0;
    public ArrayList<ContactsModel> pendingContacts = new ArrayList<>();


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            ContactsModel model = contacts.get(position);
            viewHolder.contact = model;
            viewHolder.binding.setContact(model);
            viewHolder.binding.setHolder(viewHolder);
            // The badge shows the first character of the name, so a contact row needs a non-empty
            // name.
            viewHolder.binding.labelSecond.setText(model.getName().substring(0, 1));
            // Both branches set visibility and background because holders are recycled; skipping
            // one would leave an earlier contact's selection look on this row. INVISIBLE keeps the
            // avatar's space so rows do not shift.
            if (model.getSelected()) {
                viewHolder.binding.avatar.setVisibility(View.VISIBLE);
                viewHolder.binding.labelSecond.setBackgroundResource(R.drawable.text_view_bg_selected);
            } else {
                viewHolder.binding.avatar.setVisibility(View.INVISIBLE);
                viewHolder.binding.labelSecond.setBackgroundResource(R.drawable.text_view_bg);
            }


        }
        if (holder instanceof AlphabetViewHolder) {
            AlphabetViewHolder viewHolder2 = (AlphabetViewHolder) holder;
            // Header rows reuse the name field as their header text.
            String text = contacts.get(position).getName();
            viewHolder2.binding.messageText.setText(text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both bindings are inflated on every call and only the one matching viewType is wrapped;
        // the two fields keep the most recently inflated bindings.
        itemBinding = (ContactItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_phone_book, parent, false, null);
        alphabetBinding = (SingleTextBinding2) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_alphabet_contacts, parent, false, null);
        if (viewType == 0) {
            return new ContactViewHolder(itemBinding);
        }
        return new AlphabetViewHolder(alphabetBinding);
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to a contact row and any other value to a header; the result is also cached
        // in the viewType field.
        this.viewType = this.contacts.get(position).getType() == 0 ? 0 : 1;
        return this.viewType;
    }

    @Override
    public int getItemCount() {
        ArrayList<ContactsModel> arrayList = this.contacts;
        // A null list yields zero rows, so the adapter can be attached before any contacts are
        // set.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }


    public interface ContactSelectionListener {

    }

    /**
     * Non-static so each holder reaches its adapter; onBindViewHolder hands the holder to its
     * binding along with the contact.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {
        public final ContactsAdapter adapter = ContactsAdapter.this;
        public ContactsModel contact;
        public ContactItemBinding binding;

        public ContactViewHolder(ContactItemBinding contactItemBinding) {
            super(contactItemBinding.getRoot());
            binding = contactItemBinding;
        }
    }

    public static final class AlphabetViewHolder extends RecyclerView.ViewHolder {
        public SingleTextBinding2 binding;

        public AlphabetViewHolder(SingleTextBinding2 singleTextBinding2) {
            super(singleTextBinding2.getRoot());
            binding = singleTextBinding2;
        }
    }
}
