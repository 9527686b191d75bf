/*
 * Holds the optional "result" payment status object; null if absent.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResPaymentStatus(

	@field:SerializedName("result")
	val result: ResultPaymentStatus? = null

)
