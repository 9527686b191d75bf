package app.loads2;

import kotlin.Unit;

public final class ClearLoadsAction implements kotlin.jvm.functions.Function0<Unit> {
    public final HamkarLoadsFragment fragment;

    public ClearLoadsAction(final HamkarLoadsFragment hamkarLoadsFragment) {
        this.fragment = hamkarLoadsFragment;
    }

    @Override
    public final Unit invoke() {
        // loadsAdapter is read when invoke runs, not when this action is built, so it must already be
        // assigned by then.
        final CurrentLoadsAdapter loadsAdapter = this.fragment.loadsAdapter;
        loadsAdapter.retry();
        return Unit.INSTANCE;
    }
}
