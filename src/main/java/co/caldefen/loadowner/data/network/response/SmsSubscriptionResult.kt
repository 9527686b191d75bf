/*
 * Maps the response's sms_count field, which stays null when it is missing.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class SmsSubscriptionResult(
    @SerializedName("sms_count")
    val smsCount: Int? = null
)
