/*
 * Gson maps the response's "result" object into one subscription result, left null when absent.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResSmsSubscription(
    @SerializedName("result")
    val result: SmsSubscriptionResult? = null
)
