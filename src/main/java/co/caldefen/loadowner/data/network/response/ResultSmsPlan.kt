package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One SMS package offered for sale; price is in rials.
 */
@Keep
data class ResultSmsPlan(
    @SerializedName("objectId")
    val objectId: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("price")
    val price: Long? = null
)
