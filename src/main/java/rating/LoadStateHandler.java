package rating;

import m1.c0;

/**
 * Maps paging load states to panel visibility: 8 is View.GONE and 0 is View.VISIBLE.
 */
public final class LoadStateHandler extends eg.i_2 implements dg.l_2 {
    public final RatingFragment fragment;

    @Override
    public final Object n(Object obj) {
        m1.n_2 loadStates = (m1.n_2) obj;
        // Everything is hidden first so each branch only turns on what it needs.
        this.fragment.getBinding().swipeRefresh.setVisibility(8);
        this.fragment.getBinding().panelSecond.setVisibility(8);
        this.fragment.getBinding().panelThird.setVisibility(8);
        this.fragment.getBinding().panelFirst.setVisibility(8);
        // While a is c0.b_2 only loadingView is shown, and all panels stay hidden.
        if (!(loadStates.a instanceof c0.b_2)) {
            this.fragment.getBinding().loadingView.setVisibility(8);
            if ((Object) loadStates.a instanceof Error) {
                this.fragment.getBinding().panelFirst.setVisibility(0);
                this.fragment.getBinding().swipeRefresh.setVisibility(8);
                this.fragment.getBinding().panelSecond.setVisibility(8);
            } else {
                this.fragment.getBinding().panelFirst.setVisibility(8);
                // A finished load with 0 items shows panelThird; otherwise the list and
                // panelSecond are shown.
                if (this.fragment.adapter.e() == 0) {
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
        return uf.k_2.a;
    }

    public LoadStateHandler(RatingFragment ratingFragment) {
        super(1);
        this.fragment = ratingFragment;
    }
}
