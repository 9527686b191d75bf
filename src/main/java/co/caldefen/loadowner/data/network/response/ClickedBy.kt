package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The relation to the users who clicked a slider; only its type and class are sent.
 */
@Keep
data class ClickedBy(
    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("className")
    val className: String? = null
)
