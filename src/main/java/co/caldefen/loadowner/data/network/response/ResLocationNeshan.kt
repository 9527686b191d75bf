/*
 * Holds the optional "result" location object from a location lookup reply.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResLocationNeshan(

	@field:SerializedName("result")
	val result: ResultLocationNeshan? = null
)
