package coroutine.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Fold step: keeps a single element as is, otherwise counts the thread context elements.
internal val CountElements: Function2<Any?, CoroutineContext.Element, Any?> = object : Function2<Any?, CoroutineContext.Element, Any?> {
    // The result goes 0, then the element itself, then 2, 3, and so on. For example, three thread
    // elements give 0 → element → 2 → 3.
    override fun invoke(result: Any?, element: CoroutineContext.Element): Any? {
        return when {
            // Other elements pass the running result through unchanged.
            element !is ThreadContextElement<*> -> result
            else -> ((result as? Int) ?: 1).let { if (it == 0) element else it + 1 }
        }
    }
}
