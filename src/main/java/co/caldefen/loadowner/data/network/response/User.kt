package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The signed-in load owner as fetch_user_loadowner, update_barbari_info and auth_load_owner_v2
 * return it inside Result. The keys follow the auth request (fullName, companyName, barbariName,
 * userRole, address). A name of "-" marks a profile that is not complete yet. Serializable
 * because Result is.
 */
@Keep
data class User(
    @SerializedName("objectId")
    val objectId: String? = null,

    @SerializedName("username")
    val username: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("barbariName")
    val barbariName: String? = null,

    @SerializedName("companyName")
    val companyName: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("profile_image")
    val profileImage: ProfileImage? = null,

    @SerializedName("verificationStatus")
    val verificationStatus: String? = null,

    @SerializedName("userVerified")
    val userVerified: Boolean? = null,

    @SerializedName("userRole")
    val userRole: String? = null
) : Serializable
