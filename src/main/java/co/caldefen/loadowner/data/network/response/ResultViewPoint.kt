/*
 * Holds two nullable Gson-mapped lists of view-point items and lets the object travel through an
 * Android Parcel. Each list is written and rebuilt with its element type's CREATOR, so the write
 * order and the read order must match.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResultViewPoint(
    @SerializedName("weakness")
    val weakness: List<WeaknessItem?>? = null,
    @SerializedName("strengths")
    val strengths: List<StrengthsItem?>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(WeaknessItem.CREATOR),
        parcel.createTypedArrayList(StrengthsItem.CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This list must stay first because the Parcel constructor reads it first; a null list is
        // written as a -1 length and read back as null.
        parcel.writeTypedList(weakness)
        parcel.writeTypedList(strengths)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultViewPoint> {
        override fun createFromParcel(parcel: Parcel): ResultViewPoint {
            return ResultViewPoint(parcel)
        }

        override fun newArray(size: Int): Array<ResultViewPoint?> {
            return arrayOfNulls(size)
        }
    }
}
