package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A company's stored profile image; the same keys as ProfileImage.
 */
@Keep
data class CompaniesImage(
    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: String? = null
)
