/*
 * Opens LoadDetailActivity for one load row when the row is clicked. Type 0 casts the holder to
 * CurrentLoadViewHolder and passes hamkar and hamkarType. Any other type casts it to
 * HistoryLoadViewHolder and passes general and historyType. The context always comes from the
 * holder's itemView.
 */
package app.loads2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.historyload.HistoryLoadAdapter;
import co.caldefen.loadowner.data.network.response.ResultLoadItem;
import co.caldefen.loadowner.ui.loaddetail.LoadDetailActivity;

public final class LoadClickListener implements View.OnClickListener {
    // 0 opens a current load, any other value a history load
    public final int type;

    /**
     * Stored as the base type and cast in onClick according to type, so a holder that does not
     * match the type throws ClassCastException on click.
     */
    public final RecyclerView.ViewHolder holder;

    public final ResultLoadItem item;

    public LoadClickListener(final RecyclerView.ViewHolder holder, final ResultLoadItem item, final int type) {
        this.type = type;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                final CurrentLoadsAdapter.CurrentLoadViewHolder currentLoadViewHolder = (CurrentLoadsAdapter.CurrentLoadViewHolder) this.holder;
                final ResultLoadItem item = this.item;
                LoadDetailActivity.startWithType(currentLoadViewHolder.itemView.getContext(), item, "hamkar", "hamkarType");
                break;
            }
            default: {
                final HistoryLoadAdapter.HistoryLoadViewHolder historyLoadViewHolder = (HistoryLoadAdapter.HistoryLoadViewHolder) this.holder;
                final ResultLoadItem item2 = this.item;
                LoadDetailActivity.startWithType(historyLoadViewHolder.itemView.getContext(), item2, "general", "historyType");
                break;
            }
        }
    }
}
