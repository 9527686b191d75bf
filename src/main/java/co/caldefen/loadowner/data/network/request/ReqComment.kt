/*
 * Gson-mapped request that pairs a load owner id with a skip_number count.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqComment(
	@SerializedName("loadownerId") val loadownerId: String? = null,
	@SerializedName("skip_number") val skipNumber: Int? = null
)
