/*
 * Carries a tracking request's driver between screens. Gson fills the four nullable strings from
 * the response, and the Parcelable code writes and reads them, so the object can travel in an
 * Intent or Bundle.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The driver of a tracking request. username is the phone number; profileImage is the stored
 * file name, which the screens put after the files address.
 */
@Keep
data class UserTracking(
    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("username")
    val username: String? = null,

    @SerializedName("profile_image")
    val profileImage: String? = null
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: id, name, username, profileImage.
     * Changing the order on either side would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(profileImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the class's static CREATOR field when
     * it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<UserTracking> {
        override fun createFromParcel(parcel: Parcel): UserTracking {
            return UserTracking(parcel)
        }

        override fun newArray(size: Int): Array<UserTracking?> {
            return arrayOfNulls(size)
        }
    }
}
