package app.loads2;

import uf.k_2;

public final class ClearLoadsAction implements dg.a_2 {
    public final HamkarLoadsFragment fragment;

    public ClearLoadsAction(final HamkarLoadsFragment hamkarLoadsFragment) {
        this.fragment = hamkarLoadsFragment;
    }

    @Override
    public final Object b() {
        // loadsAdapter is read when b runs, not when this action is built, so it must already be
        // assigned by then.
        final CurrentLoadsAdapter loadsAdapter = this.fragment.loadsAdapter;
        loadsAdapter.C();
        return k_2.a;
    }
}
