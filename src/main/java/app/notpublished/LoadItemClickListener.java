/*
 * Opens the load detail screen for a tapped list row, taking the context from the adapter's
 * listener, which is cast to LoadsFragment.
 */
package app.notpublished;

import android.view.View;

import co.caldefen.loadowner.data.network.response.ResultLoadItem;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

public final class LoadItemClickListener implements View.OnClickListener {
    public final LoadListAdapter adapter;
    public final ResultLoadItem item;

    public LoadItemClickListener(LoadListAdapter adapter, ResultLoadItem item, int position) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LoadsFragment fragment = ((LoadsFragment)adapter.listener);
        // Rejected and waiting loads open with the "unchecked" type and published ones with
        // "general"; any other status opens nothing.
        if (item.getLoadStatus().equals("rejected") || item.getLoadStatus().equals("waiting")){
            LoadDetailActivity.startWithType(fragment.requireContext(), this.item, "unchecked", "publishedType");
        }
        if (item.getLoadStatus().equals("published")){
            LoadDetailActivity.startWithType(fragment.requireContext(), this.item, "general", "publishedType");
        }
    }
}
