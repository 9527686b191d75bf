/*
 * Holds a record that Gson parses from the keys named in @SerializedName, and makes it Parcelable.
 * writeToParcel and the CREATOR walk the eleven fields in constructor order. Strings carry null
 * themselves through writeString and readString. The two Int? fields, updateLevel and vcode, need
 * a separate presence flag, because Parcel has no null int.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResultUpdate(
    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("version_name")
    val versionName: String? = null,

    @SerializedName("update_level")
    val updateLevel: Int? = null,

    @SerializedName("d_link")
    val dLink: String? = null,

    @SerializedName("__type")
    val type: String? = null,

    @SerializedName("className")
    val className: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("vcode")
    val vcode: Int? = null,

    @SerializedName("objectId")
    val objectId: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ResultUpdate> {
        /**
         * Each if reads the presence flag first. Only a nonzero flag triggers the second readInt
         * for the value, which keeps the strings that follow aligned.
         */
        override fun createFromParcel(parcel: Parcel): ResultUpdate {
            // Nullable ints are preceded by a 0/1 presence flag
            return ResultUpdate(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ResultUpdate?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(versionName)
        // For example, updateLevel = 3 is written as 1 then 3, while null is written as a lone 0,
        // so the reader does no second readInt.
        if (updateLevel == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(updateLevel)
        }

        parcel.writeString(dLink)
        parcel.writeString(type)
        parcel.writeString(className)
        parcel.writeString(message)
        parcel.writeString(title)
        // vcode uses the same flag scheme. Its position between title and objectId matches the
        // ninth constructor argument the reader fills.
        if (vcode == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vcode)
        }
        parcel.writeString(objectId)
        parcel.writeString(updatedAt)
    }
}
