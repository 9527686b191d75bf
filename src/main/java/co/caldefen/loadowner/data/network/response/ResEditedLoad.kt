/*
 * Holds the JSON "result" object of an edit reply; null when absent.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResEditedLoad(

	@field:SerializedName("result")
	val result: ResultEdited? = null

)
