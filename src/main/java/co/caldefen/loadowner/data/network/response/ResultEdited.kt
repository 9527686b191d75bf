/*
 * Holds one record decoded from a JSON response by Gson, which matches each property to its
 * snake_case or camelCase key through the SerializedName annotation on the backing field. Every
 * property is nullable with a null default, so a key missing from the payload leaves that property
 * null rather than failing the parse. One property, loadowner, is a nested object that Gson
 * decodes with its own mapping.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming this class; Gson finds the fields by
 * reflection, so renamed fields would silently come back null.
 */
@Keep
data class ResultEdited(

	@field:SerializedName("safi_type")
	val safiType: Int? = null,

	@field:SerializedName("get_calls")
	val getCalls: Boolean? = null,

	@field:SerializedName("destination_ostan")
	val destinationOstan: String? = null,

	@field:SerializedName("is_hamkar_load")
	val isHamkarLoad: Boolean? = null,

	@field:SerializedName("className")
	val className: String? = null,

	@field:SerializedName("requests")
	val requests: Int? = null,

	@field:SerializedName("confirmed")
	val confirmed: Boolean? = null,

	@field:SerializedName("vehicle")
	val vehicle: String? = null,

	@field:SerializedName("loading_city")
	val loadingCity: String? = null,

	@field:SerializedName("createdAt")
	val createdAt: String? = null,

	@field:SerializedName("__type")
	val type: String? = null,

	@field:SerializedName("rejection_reason")
	val rejectionReason: String? = null,

	@field:SerializedName("call_phone_num")
	val callPhoneNum: String? = null,

	@field:SerializedName("views")
	val views: Int? = null,

	@field:SerializedName("objectId")
	val objectId: String? = null,

	@field:SerializedName("load_status")
	val loadStatus: String? = null,

	@field:SerializedName("updatedAt")
	val updatedAt: String? = null,

	@field:SerializedName("owner_name")
	val ownerName: String? = null,

	@field:SerializedName("barbar")
	val barbar: String? = null,

	@field:SerializedName("destination_city")
	val destinationCity: String? = null,

	@field:SerializedName("loading_ostan")
	val loadingOstan: String? = null,

	@field:SerializedName("get_sms")
	val getSms: Boolean? = null,

	@field:SerializedName("loadowner")
	val loadowner: Loadowner? = null,

	@field:SerializedName("informed_drivers_num")
	val informedDriversNum: Int? = null,

	@field:SerializedName("driver_safi")
	val driverSafi: Int? = null,

	@field:SerializedName("user")
	val user: String? = null,

	@field:SerializedName("desc")
	val desc: String? = null
)
