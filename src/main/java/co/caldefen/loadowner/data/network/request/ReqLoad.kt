/*
 * Holds a small request body of collection and status strings, and date is written under the key
 * last_item_createdAt.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ReqLoad(

    @SerializedName("collection")
    val collection: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("last_item_createdAt")
    val date: String? = null,

    )
