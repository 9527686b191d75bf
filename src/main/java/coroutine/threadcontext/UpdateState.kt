/*
 * Fold step for updateThreadContext. For each thread context element, it calls the element's
 * updateThreadContext, stores the returned old value and the element at the current index, then
 * advances the index, so restoreThreadContext can undo them in reverse order.
 */
package coroutine.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val UpdateState: Function2<Any?, CoroutineContext.Element, Any?> = object : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        state as ThreadState // this function is only used in fold with initial value of type ThreadState
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            @Suppress("UNCHECKED_CAST")
            state.elements[state.index++] = element as ThreadContextElement<Any?>
        }
        return state
    }
}
