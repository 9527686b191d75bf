package coworker.ui;

import androidx.fragment.app.p_2;

import app.historyload.HistoryLoadFragment;

import uf.k_2;

/**
 * kind must match the fragment's class: 0 expects CoworkerFragment2, any other value
 * HistoryLoadFragment.
 */
public final class RefreshAction implements dg.a_2 {

    public final p_2 fragment;
    public final int kind;

    public RefreshAction(p_2 fragment, int kind) {
        this.kind=kind;
        this.fragment = fragment;
    }

    @Override
    public Object b() {

        switch (kind)
        {
            case 0:{
                CoworkerFragment2 f=((CoworkerFragment2)fragment);
                f.coworkerAdapter.C();
                return k_2.a;
            }

            default:
            {
                HistoryLoadFragment f=(HistoryLoadFragment)fragment;
                f.adapter.C();
                return k_2.a;
            }
        }
    }
}
