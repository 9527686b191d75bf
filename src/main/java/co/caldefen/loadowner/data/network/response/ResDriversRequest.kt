/*
 * Wraps driver requests held under the JSON key result, and the list itself may be null.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResDriversRequest(@SerializedName("result") val result: List<ResultDriverRequest>? = null)
