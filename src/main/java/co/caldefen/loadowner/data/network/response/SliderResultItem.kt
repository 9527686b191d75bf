/*
 * Gson maps the JSON of one slider entry into these fields, and any field left out of the JSON
 * stays null.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields from being renamed or stripped by code shrinking, so Gson can
 * still match the serialized names.
 */
@Keep
data class SliderResultItem(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("clicked_by")
    val clickedBy: ClickedBy? = null,
    @SerializedName("__type")
    val type: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("objectId")
    val objectId: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
