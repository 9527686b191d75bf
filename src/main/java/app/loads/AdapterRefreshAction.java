/*
 * Kotlin no-argument callback that asks the fragment's paging adapter to retry its failed load
 * each time it is invoked, and returns Unit.
 */
package app.loads;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AdapterRefreshAction implements Function0<Unit> {
    public final PublishedLoadsFragment fragment;

    @Override
    public final Unit invoke() {
        fragment.adapter.retry();
        return Unit.INSTANCE;
    }

    public AdapterRefreshAction(PublishedLoadsFragment fragment) {
        this.fragment = fragment;
    }
}
