/*
 * Adapts PagingSource to RxJava: subclasses return a Single from loadSingle, and the final load
 * suspends until it emits.
 */
package app.paging

import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import androidx.paging.PagingSource

abstract class RxPagingSource<Key : Any, Value : Any>
 : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadSingle(params).await()
    }
}
