package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A stored file: name is the file name that goes after the files address, url the full address.
 * Serializable because User holds one.
 */
@Keep
data class ProfileImage(
    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: String? = null
) : Serializable
