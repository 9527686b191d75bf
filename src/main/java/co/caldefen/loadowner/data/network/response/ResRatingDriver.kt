/*
 * Maps the JSON "result" array to ratingDriverResult, a non-null list of ratings.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResRatingDriver(

	@field:SerializedName("result")
	val ratingDriverResult: List<RatingDriverResult>

)
