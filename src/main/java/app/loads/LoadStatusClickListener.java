/*
 * Row click handler that opens the load detail screen for one load, choosing a mode from its
 * status. Rejected or waiting loads open as unchecked, published loads open as general, and any
 * other status does nothing. The context comes from the adapter's listener.
 */
package app.loads;

import android.view.View;

import androidx.fragment.app.Fragment;

import co.caldefen.loadowner.data.network.response.ResultLoadItem;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

public final class LoadStatusClickListener implements View.OnClickListener {
    public final CurrentLoadsAdapter adapter;
    public final ResultLoadItem load;

    public LoadStatusClickListener(CurrentLoadsAdapter adapter,
                                   ResultLoadItem load,
                                   int position) {
        this.adapter = adapter;
        this.load = load;
    }

    @Override
    public final void onClick(View v) {
        // A listener of any other type fails this cast, and requireContext() throws if the
        // fragment is not attached.
        Fragment fragment = (PublishedLoadsFragment) adapter.listener;
        if ("rejected".equals(load.getLoadStatus()) ||
                "waiting".equals(load.getLoadStatus())) {
            LoadDetailActivity.startWithType(fragment.requireContext(),
                    load, "unchecked",
                    "publishedType"
            );
        }

        if ("published".equals(load.getLoadStatus())) {
            LoadDetailActivity.startWithType(fragment.requireContext(),
                    load, "general",
                    "publishedType"
            );
        }
    }
}
