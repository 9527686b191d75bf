/*
 * Stand-in for androidx.paging:paging-rxjava2 (not served by the registry): only the member the app
 * calls, PagingRx.cachedIn, built on paging-common's Flow cachedIn and kotlinx-coroutines-rx2.
 */
package androidx.paging.rxjava2;

import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;

import io.reactivex.Flowable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.reactive.ReactiveFlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;

public final class PagingRx {
    private PagingRx() {
    }

    /** Shares the pages of the flowable among subscribers while the scope lives. */
    public static <T> Flowable<PagingData<T>> cachedIn(Flowable<PagingData<T>> flowable, CoroutineScope scope) {
        return RxConvertKt.asFlowable(CachedPagingDataKt.cachedIn(ReactiveFlowKt.asFlow(flowable), scope),
                EmptyCoroutineContext.INSTANCE);
    }
}
