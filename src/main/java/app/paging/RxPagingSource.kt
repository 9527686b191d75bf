package app.paging

import ae.k_2
import kotlinx.coroutines.rx2.await
import m1.s1_2

abstract class RxPagingSource<Key : Any, Value : Any>
 : s1_2<Key, Value>() {

    abstract fun loadSingle(params: s1_2.a_2<Key>): k_2<s1_2.b_2<Key, Value>>

    /**
     * Final so subclasses implement loadSingle only; the suspend load awaits its single result.
     */
    final override suspend fun c(params: s1_2.a_2<Key>): s1_2.b_2<Key, Value> {
        return loadSingle(params).await()
    }
}
