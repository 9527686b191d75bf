/*
 * Wraps the list of draft items that the reply holds under the JSON key result.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResDraft(@SerializedName("result") val draftResult: List<DraftResultItem>)
