package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The owner's current subscription and what is left of it.
 */
@Keep
data class ResultPaymentStatus(
	@field:SerializedName("plan")
	val plan: Plan? = null,

	@field:SerializedName("remaining_days")
	val remainingDays: Int? = null,

	@field:SerializedName("draft_count")
	val draftCount: Int? = null,

	@field:SerializedName("new_load_count")
	val newLoadCount: Int? = null,

	@field:SerializedName("sms_count")
	val smsCount: Int? = null,

	@field:SerializedName("hamkar_load_count")
	val hamkarLoadCount: Int? = null
)
