/*
 * Acts as the retry callback for a paging footer: invoke calls retry() on the paged adapter of
 * CoworkerFragment2 when kind is 0, or of HistoryLoadFragment for any other kind. It returns
 * Unit.INSTANCE, as Kotlin's Function0 expects.
 */
package coworker.ui;

import androidx.fragment.app.Fragment;

import app.historyload.HistoryLoadFragment;

import kotlin.Unit;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;
    public final int kind;

    public RefreshAction(Fragment fragment, int kind) {
        this.kind=kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {

        switch (kind)
        {
            case 0:{
                CoworkerFragment2 f=((CoworkerFragment2)fragment);
                f.coworkerAdapter.retry();
                return Unit.INSTANCE;
            }

            default:
            {
                HistoryLoadFragment f=(HistoryLoadFragment)fragment;
                f.adapter.retry();
                return Unit.INSTANCE;
            }
        }
    }
}
