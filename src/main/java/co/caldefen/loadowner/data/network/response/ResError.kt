/*
 * Models an error reply with optional numeric code, error and message, each null when its JSON key
 * is missing.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ResError(

	@Expose
	@SerializedName("code")
	val code: Int? = null,

	@Expose
	@SerializedName("error")
	val error: String? = null,

	@Expose
	@SerializedName("message")
	val message: String? = null
)
