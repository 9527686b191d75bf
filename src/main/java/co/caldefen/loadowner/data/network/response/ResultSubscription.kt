package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The premium subscription: days left and the plan's name. Callers keep it only when
 * remainingDays is present.
 */
@Keep
data class ResultSubscription(
    @SerializedName("remaining_days")
    val remainingDays: Int? = null,

    @SerializedName("plan")
    val plan: String? = null
)
