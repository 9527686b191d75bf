/*
 * Holds one driver record read by Gson, with each property filled from the JSON key named in its
 * annotation, such as living_city into livingCity.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String that defaults to null, so a response that omits a key leaves
 * that property null.
 */
data class DriverMyRating(
    @SerializedName("barbar")
    val barbar: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("living_city")
    val livingCity: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("living_ostan")
    val livingOstan: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("vehicle")
    val vehicle: String? = null,
    @SerializedName("profile_image")
    val profileImage: String? = null
)
