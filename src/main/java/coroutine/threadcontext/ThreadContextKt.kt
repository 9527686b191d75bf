package coroutine.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The result of [updateThreadContext] when the context has no thread context elements at all.
 */
@JvmField
internal val noThreadElements = Symbol("NO_THREAD_ELEMENTS")

/**
 * Returns 0 if the context has no [ThreadContextElement] elements, the element itself if it has
 * exactly one, or the number of such elements otherwise.
 */
internal fun CoroutineContext.countElements(): Any = fold(0, CountElements)!!

/**
 * Restores context of the current thread to the [oldState] if it was updated.
 *
 * * If [oldState] is [noThreadElements], then there were no thread context elements in the context.
 * * If [oldState] is a [ThreadState], the recorded elements are restored in the reverse order.
 * * Otherwise, the single thread context element is found again and restored to [oldState].
 */
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // A ThreadState means two or more elements were updated.
    if (oldState === noThreadElements) return // very fast path when there are no thread context elements
    if (oldState is ThreadState) {
        // Restores last-updated first, so nested changes to the same thread state unwind in
        // reverse.
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(oldState.values[i])
        }
    } else {
        // Single-element case: oldState is the value that element's update returned, so the same
        // first element is looked up again to restore it.
        @Suppress("UNCHECKED_CAST")
        val element = fold(null, FindElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(oldState)
    }
}

/**
 * Updates context of the current thread for every [ThreadContextElement] of this context
 * and returns the state that [restoreThreadContext] needs to undo it.
 */
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    var result = oldState
    // A null oldState means the count was not precomputed. A non-null one is used as given.
    if (result == null) result = countElements()
    @Suppress("UNCHECKED_CAST")
    return when {
        // The count stays Int only for zero or two or more, so Int here means at least two.
        result == 0 -> noThreadElements
        // The ThreadState is sized by that count and filled in context fold order.
        result is Int -> fold(ThreadState(this, result), UpdateState)
        else -> (result as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
