package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The city and state (ostan) found for a location.
 */
@Keep
data class ResultLocationNeshan(
	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("state")
	val state: String? = null
)
