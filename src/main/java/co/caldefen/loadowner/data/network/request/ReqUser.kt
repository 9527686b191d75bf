package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The profile sent to update_barbari_info. The address is optional: the complete-profile screen
 * sends only name, state and city.
 */
@Keep
data class ReqUser @JvmOverloads constructor(
    @SerializedName("name") val name: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("address") val address: String? = null
)
