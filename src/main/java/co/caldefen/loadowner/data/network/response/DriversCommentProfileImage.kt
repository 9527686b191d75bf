/*
 * Holds a profile image reference read from the JSON keys __type, name and url.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Each property is a non-null String with no default, so Kotlin callers must supply all three.
 */
data class DriversCommentProfileImage (

    @SerializedName("__type")
    val type : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("url")
    val url : String
)
