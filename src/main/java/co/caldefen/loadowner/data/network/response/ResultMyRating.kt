package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A rating the owner gave: the load and driver it was for and the stars. The same reply as
 * RatingDriverResult, with stars read as well.
 */
@Keep
data class ResultMyRating(
	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("load")
	val load: LoadMyRating? = null,

	@field:SerializedName("driver")
	val driver: DriverMyRating? = null,

	@field:SerializedName("stars")
	val stars: Int? = null
)
