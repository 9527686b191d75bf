/*
 * Describes one company record, mapping each JSON key named in SerializedName to a field.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key absent from the reply stays null. The
 * createdAt and updatedAt timestamps stay raw strings here. The key __type fills type, and
 * profile_image fills CompaniesImage.
 */
@Keep
data class ResCompaniesResult(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("__type")
    val type: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("objectId")
    val objectId: String? = null,
    @SerializedName("ostan")
    val ostan: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("profile_image")
    val CompaniesImage: CompaniesImage? = null
)
