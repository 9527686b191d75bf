package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One server setting. The launcher reads vcode of the entries named "places" and "vehicles" (the
 * data versions), and the support button reads amount of "active_support_number".
 */
@Keep
data class ConfigsItem(
    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("vcode")
    val vcode: Int? = null,

    @field:SerializedName("amount")
    val amount: String? = null
)
