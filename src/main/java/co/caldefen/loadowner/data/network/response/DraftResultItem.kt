/*
 * Models one draft load record that Gson parses from a server response, and lets it pass between
 * Android components as a Parcelable. Gson fills each property by the JSON key in its annotation,
 * and every property is nullable, so a missing key leaves a null. writeToParcel flattens the
 * properties in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order with the private helper extensions at the end. Adding, removing or reordering a
 * property means changing both sides the same way, or every value after it is read from the wrong
 * position.
 */
package co.caldefen.loadowner.data.network.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DraftResultItem(
    @SerializedName("vehicle")
    val vehicle: List<Vehicle?>?,
    @SerializedName("user")
    val user: String?,
    @SerializedName("loadowner")
    val loadowner: Loadowner?,
    @SerializedName("owner_name")
    val ownerName: String?,
    @SerializedName("load_status")
    val loadStatus: String?,
    @SerializedName("loading_city")
    val loadingCity: String?,
    @SerializedName("loading_ostan")
    val loadingOstan: String?,
    @SerializedName("destination_city")
    val destinationCity: String?,
    @SerializedName("destination_ostan")
    val destinationOstan: String?,
    @SerializedName("load_owner_role")
    val loadOwnerRole: String?,
    @SerializedName("call_phone_num")
    val callPhoneNum: String?,
    @SerializedName("get_sms")
    val getSms: Boolean?,
    @SerializedName("get_calls")
    val getCalls: Boolean?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("driver_safi")
    val driverSafi: Int?,
    @SerializedName("safi_type")
    val safiType: Int?,
    @SerializedName("confirmed")
    val confirmed: Boolean?,
    @SerializedName("requests")
    val requests: Int?,
    @SerializedName("is_hamkar_load")
    val isHamkarLoad: Boolean?,
    @SerializedName("views")
    val views: Int?,
    @SerializedName("informed_drivers_num")
    val informedDriversNum: Int?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("ACL")
    val aCL: ACL?,
    @SerializedName("objectId")
    val objectId: String?,
    @SerializedName("__type")
    val type: String?,
    @SerializedName("className")
    val className: String?
) : Parcelable {
    // Rebuilds an item by reading values in exactly the order writeToParcel writes them. Loadowner
    // and ACL are built through their own CREATORs only when the flag before them is non-zero.
    // Strings rely on readString returning null where writeString wrote a null.
    constructor(parcel: Parcel) : this(
        parcel.readVehicleList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Loadowner.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readNullableBoolean(),
        parcel.readNullableBoolean(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ACL.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so readVehicleList knows how many entries to read;
            // for example, [v, null] is written as 1, 2, 1, v's fields, 0.
            parcel.writeInt(vehicle.size)
            for (item in vehicle) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(user)
        if (loadowner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loadowner.writeToParcel(parcel, flags)
        }
        parcel.writeString(ownerName)
        parcel.writeString(loadStatus)
        parcel.writeString(loadingCity)
        parcel.writeString(loadingOstan)
        parcel.writeString(destinationCity)
        parcel.writeString(destinationOstan)
        parcel.writeString(loadOwnerRole)
        parcel.writeString(callPhoneNum)
        parcel.writeNullableBoolean(getSms)
        parcel.writeNullableBoolean(getCalls)
        parcel.writeString(desc)
        parcel.writeNullableInt(driverSafi)
        parcel.writeNullableInt(safiType)
        parcel.writeNullableBoolean(confirmed)
        parcel.writeNullableInt(requests)
        parcel.writeNullableBoolean(isHamkarLoad)
        parcel.writeNullableInt(views)
        parcel.writeNullableInt(informedDriversNum)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        if (aCL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aCL.writeToParcel(parcel, flags)
        }
        parcel.writeString(objectId)
        parcel.writeString(type)
        parcel.writeString(className)
    }

    // Returns 0, so the flattened form reports no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because the Android Parcelable framework looks up a static
    // field of that name to rebuild instances.
    companion object CREATOR : Parcelable.Creator<DraftResultItem> {
        override fun createFromParcel(parcel: Parcel): DraftResultItem {
            return DraftResultItem(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<DraftResultItem?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Reverses the vehicle block of writeToParcel: a 0 flag gives null, otherwise the count is read
 * and then, for each entry, a flag followed by a Vehicle from Vehicle.CREATOR when that flag is
 * non-zero.
 */
private fun Parcel.readVehicleList(): List<Vehicle?>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    val list = ArrayList<Vehicle?>(size)
    var index = 0
    // The loop runs size times, so a count of 0 yields an empty list, which stays distinct from a
    // null list.
    while (index != size) {
        list.add(if (readInt() == 0) null else Vehicle.CREATOR.createFromParcel(this))
        index++
    }
    return list
}

/**
 * Reads the form written by writeNullableBoolean: a 0 flag means null, otherwise the second int is
 * true when non-zero, so (1, 1) gives true and (1, 0) gives false.
 */
private fun Parcel.readNullableBoolean(): Boolean? =
    if (readInt() == 0) null else readInt() != 0

private fun Parcel.readNullableInt(): Int? =
    if (readInt() == 0) null else readInt()

/**
 * Writes null as a single 0, and a value as 1 followed by 1 for true or 0 for false.
 */
private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * Uses the same flag-then-value layout, so a real 0 is written as (1, 0) and stays distinct from
 * null, written as (0).
 */
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}
