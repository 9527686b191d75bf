/*
 * Wraps the list of driver comments that the reply holds under the JSON key result.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResCommentResult(
    @SerializedName("result")
    val resCommentResult: List<ResComment>
)
