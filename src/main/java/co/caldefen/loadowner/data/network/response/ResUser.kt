/*
 * Gson maps the "result" object into a Result; implementing Serializable lets it be put into an
 * Intent or Bundle extra.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ResUser(
    @SerializedName("result")
    val result: Result? = null
) : Serializable
