package app.loads;

import uf.k_2;

import dg.a_2;

/**
 * Retry action for the load-state footer; it reads fragment.adapter at call time, not at
 * construction.
 */
public final class AdapterRefreshAction implements a_2 {
    public final PublishedLoadsFragment fragment;

    @Override
    public final Object b() {
        fragment.adapter.C();
        return k_2.a;
    }

    public AdapterRefreshAction(PublishedLoadsFragment fragment) {
        this.fragment = fragment;
    }
}
