package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A subscription plan. price is in rials; the screens show it divided by ten (tomans).
 */
@Keep
data class Plan(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("price")
    val price: Long? = null
)
