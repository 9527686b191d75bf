package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A stored date: iso is the ISO-8601 text, for example "2024-01-31T10:15:00.000Z".
 */
@Keep
data class CreatedAt(
    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("iso")
    val iso: String? = null
)
