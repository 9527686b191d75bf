/*
 * Holds the "result" array of load items, declared non-null without a default.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResLoad(

	@field:SerializedName("result")
	val result: List<ResultLoadItem>

)
