/*
 * Holds the "result" array as rating entries, typed non-null, without a default.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResMyRating(

	@field:SerializedName("result")
	val result: List<ResultMyRating>
)
