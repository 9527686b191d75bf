/*
 * Drives the rating screen's panels from the adapter's combined paging load states, and looks only
 * at the refresh state. Each call first hides swipeRefresh and the three panels, then shows
 * exactly one outcome: loadingView while loading, panelFirst on error, panelThird when loading
 * finished with no items, or swipeRefresh with panelSecond when items exist.
 */
package rating;

import androidx.paging.LoadState;

public final class LoadStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final RatingFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        androidx.paging.CombinedLoadStates loadStates = (androidx.paging.CombinedLoadStates) obj;
        // 8 is View.GONE and 0 is View.VISIBLE; hiding everything first means each branch only has
        // to turn on what it needs.
        this.fragment.getBinding().swipeRefresh.setVisibility(8);
        this.fragment.getBinding().panelSecond.setVisibility(8);
        this.fragment.getBinding().panelThird.setVisibility(8);
        this.fragment.getBinding().panelFirst.setVisibility(8);
        // While getRefresh() is LoadState.Loading only loadingView is shown, and all panels stay hidden.
        if (!(loadStates.getRefresh() instanceof LoadState.Loading)) {
            this.fragment.getBinding().loadingView.setVisibility(8);
            if ((Object) loadStates.getRefresh() instanceof LoadState.Error) {
                this.fragment.getBinding().panelFirst.setVisibility(0);
                this.fragment.getBinding().swipeRefresh.setVisibility(8);
                this.fragment.getBinding().panelSecond.setVisibility(8);
            } else {
                this.fragment.getBinding().panelFirst.setVisibility(8);
                // getItemCount counts only loaded rows, so a successful refresh that returns an
                // empty first page lands here.
                if (this.fragment.adapter.getItemCount() == 0) {
                    this.fragment.getBinding().swipeRefresh.setVisibility(8);
                    this.fragment.getBinding().panelSecond.setVisibility(8);
                    this.fragment.getBinding().panelThird.setVisibility(0);
                } else {
                    this.fragment.getBinding().swipeRefresh.setVisibility(0);
                    this.fragment.getBinding().panelSecond.setVisibility(0);
                    this.fragment.getBinding().panelThird.setVisibility(8);
                }
            }
        } else {
            this.fragment.getBinding().loadingView.setVisibility(0);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * super(1) declares the lambda's arity: invoke takes one argument.
     */
    public LoadStateHandler(RatingFragment ratingFragment) {
        super(1);
        this.fragment = ratingFragment;
    }
}
