/*
 * Shows paged company results in a RecyclerView through data binding. The paging library compares
 * items with DIFF_CALLBACK: two items count as the same row when their object ids match, and as
 * unchanged when equals holds. onCreateViewHolder inflates one item layout per holder.
 * onBindViewHolder then gives that holder's binding the item and the holder itself, and copies the
 * item's phone onto the holder. There is a single view type.
 */
package app.contact;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CompanyItemBinding;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.data.network.response.ResCompaniesResult;

import androidx.paging.PagingDataAdapter;

public final class CompaniesAdapter extends PagingDataAdapter {
    /**
     * Built once in the static block and passed to the paging superclass by every constructor
     * call, so all adapters share one comparison rule.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK;
    /**
     * Holds only the binding made by the most recent onCreateViewHolder call; each row keeps its
     * own binding in its holder, and binding reads go through that holder.
     */
    public CompanyItemBinding binding;

    static {
        DiffUtil.ItemCallback callback = new DiffUtil.ItemCallback() {
            @Override
            public final boolean areContentsTheSame(Object obj, Object obj2) {
                return ((ResCompaniesResult) obj).equals((ResCompaniesResult) obj2);
            }

            @Override
            public final boolean areItemsTheSame(Object obj, Object obj2) {
                ResCompaniesResult resCompaniesResult = (ResCompaniesResult) obj;
                ResCompaniesResult resCompaniesResult2 = (ResCompaniesResult) obj2;
                return java.util.Objects.equals(resCompaniesResult.getObjectId(), resCompaniesResult2.getObjectId());
            }
        };
        DIFF_CALLBACK = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CompanyViewHolder companyViewHolder = (CompanyViewHolder) viewHolder;
        ResCompaniesResult item = (ResCompaniesResult) getItem(i);
        companyViewHolder.phone = item.getPhone();
        companyViewHolder.binding.setCompany(item);
        // Passing the holder lets the layout reach the holder's fields, including the phone copied
        // just above.
        companyViewHolder.binding.setItem(companyViewHolder);
        // Applies the new values at once, so a recycled row shows this item before it is drawn
        // rather than on a later frame.
        companyViewHolder.binding.executePendingBindings();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.binding = (CompanyItemBinding) DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_companies,
                viewGroup,
                false,
                null);
        return new CompanyViewHolder(this.binding);
    }

    public static final class CompanyViewHolder extends RecyclerView.ViewHolder {
        public String phone;
        public CompanyItemBinding binding;

        public CompanyViewHolder(CompanyItemBinding companyItemBinding) {
            super(companyItemBinding.getRoot());
            this.binding = companyItemBinding;
        }
    }

    public CompaniesAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public final int getItemViewType(int i) {
        // Always 0, matching the one layout inflated in onCreateViewHolder.
        return 0;
    }
}
