/*
 * Gson fills the nullable "commentsCount" and "user" fields; being Serializable lets ResUser,
 * which wraps it, serialize too.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Result(
    @SerializedName("commentsCount")
    val commentsCount: Int? = null,
    @SerializedName("user")
    val user: User? = null
) : Serializable
