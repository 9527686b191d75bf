package app.notpublished;

import dg.a_2;

import uf.k_2;

/**
 * Retry action for the load-state footer; calls the adapter's C.
 */
public final class ResetAdapterAction implements a_2 {
    public final LoadsFragment fragment;

    public ResetAdapterAction(LoadsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final Object b() {
        this.fragment.adapter.C();
        return k_2.a;
    }
}
