/*
 * Describes one driver comment, mapping each JSON key named in SerializedName to a typed field.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Only profileImage is nullable, and stars is a Double, so a rating can be fractional.
 */
data class ResComment(@SerializedName("driver_name") val driverName : String,
                      @SerializedName("createdAt") val createdAt : CreatedAt,
                      @SerializedName("profile_image") val profileImage : DriversCommentProfileImage?,
                      @SerializedName("stars") val stars : Double,
                      @SerializedName("message") val message : String,
                      @SerializedName("objectId") val objectId : String)
