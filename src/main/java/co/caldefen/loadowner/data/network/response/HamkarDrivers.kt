/*
 * Holds the __type and className pair that DriversItem nests as hamkarDrivers.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class HamkarDrivers(
        @field:SerializedName("__type")
        val type: String? = null,
        @field:SerializedName("className")
        val className: String? = null) : Serializable
