package app.notpublished;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Retry action for the load-state footer; calls the adapter's retry.
 */
public final class ResetAdapterAction implements Function0<Unit> {
    public final LoadsFragment fragment;

    public ResetAdapterAction(LoadsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final Unit invoke() {
        this.fragment.adapter.retry();
        return Unit.INSTANCE;
    }
}
