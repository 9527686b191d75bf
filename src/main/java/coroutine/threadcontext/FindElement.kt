package coroutine.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Fold step: returns the first thread context element of the context.
internal val FindElement: Function2<Any?, CoroutineContext.Element, Any?> = object : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(result: Any?, element: CoroutineContext.Element): Any? {
        return when {
            // Keeps the first match, so this agrees with the element CountElements kept.
            result != null -> result
            element is ThreadContextElement<*> -> element
            else -> null
        }
    }
}
