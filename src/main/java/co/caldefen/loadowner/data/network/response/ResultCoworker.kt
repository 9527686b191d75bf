/*
 * Gson-bound model of one coworker record from a network response; each property reads the JSON
 * key named in its @SerializedName, so "__type" lands in type.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys absent from the JSON stay null; timestamps
 * stay raw strings, and hamkarDrivers holds a nested HamkarDrivers.
 */
data class ResultCoworker(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("barbar")
    val barbar: String? = null,
    @SerializedName("__type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("hamkar_drivers")
    val hamkarDrivers: HamkarDrivers? = null,
    @SerializedName("living_city")
    val livingCity: String? = null,
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("living_ostan")
    val livingOstan: String? = null,
    @SerializedName("objectId")
    val objectId: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("vehicle")
    val vehicle: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null
)
