/*
 * Feeds the intro ViewPager2 from a list of string rows: onCreateViewHolder inflates one
 * view_pager_content binding per holder, and onBindViewHolder writes a row's title and subtitle
 * into it each time a page is reused.
 */
package intro;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBinding2;

import co.caldefen.loadowner.R;

import java.util.List;

/**
 * The intro pages for the ViewPager2: one view_pager_content page per row of {title, subtitle,
 * page number}, at most pageCount pages.
 */
public final class IntroPagerAdapter extends RecyclerView.Adapter<IntroPagerAdapter.PageHolder> {
    public final Fragment fragment;
    public final List<String[]> pages;
    public final int pageCount;

    public IntroPagerAdapter(Fragment fragment, List<String[]> pages, int pageCount) {
        this.fragment = fragment;
        this.pages = pages;
        this.pageCount = pageCount;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated unattached because the RecyclerView adds it to the pager itself.
        ListItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.view_pager_content, parent, false);
        return new PageHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // Each row needs at least two entries, title then subtitle; a shorter array throws here.
        String[] page = pages.get(position);
        holder.binding.titleText.setText(page[0]);
        holder.binding.subtitleText.setText(page[1]);
    }

    @Override
    public int getItemCount() {
        // With 4 rows and pageCount 3 the pager shows 3 pages; with 2 rows it shows 2, so get
        // never reads past the list.
        return Math.min(pages.size(), pageCount);
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ListItemBinding2 binding;

        public PageHolder(ListItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
