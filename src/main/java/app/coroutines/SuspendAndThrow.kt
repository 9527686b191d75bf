/*
 * Makes the caller throw only after a real suspension, with the failure delivered by a resumption
 * dispatched on Dispatchers.Default.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

// Suspends first and rethrows the exception from a dispatched resumption.
suspend fun suspendAndThrow(
	exception: Exception,
) = suspendCoroutineUninterceptedOrReturn<Nothing> {
	Dispatchers.Default.dispatch(it.context) {
		it.intercepted().resumeWithException(exception)
	}
	// Returning this marker suspends the caller, so the exception never escapes synchronously and
	// reaches it only through the dispatched block.
	COROUTINE_SUSPENDED
}
