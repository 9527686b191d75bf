/*
 * Holds the identity and business details for authenticating a load owner, including the national
 * card image as a string, mapped to camelCase JSON keys by Gson.
 */
package co.caldefen.loadowner.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so a partial profile can be built. Keep preserves the field
 * names that Gson reads by reflection.
 */
@Keep
data class ReqAuthLoadOwner(
	@SerializedName("nationalCardImage"   ) val nationalCardImage   : String? = null,
	@SerializedName("userRole"            ) val userRole            : String? = null,
	@SerializedName("nationalCode"        ) val nationalCode        : String? = null,
	@SerializedName("fullName"            ) val fullName            : String? = null,
	@SerializedName("companyName"         ) val companyName         : String? = null,
	@SerializedName("barbariName"           ) val barbariName           : String? = null,
	@SerializedName("landLine"            ) val landLine            : String? = null,
	@SerializedName("address"             ) val address             : String? = null,
	@SerializedName("nationalId"          ) val nationalId          : String? = null
)
