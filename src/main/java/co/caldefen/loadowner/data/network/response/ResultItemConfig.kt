/*
 * Gson-decoded configuration list and ban flag; each stays null when its key is absent.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResultItemConfig(

	@field:SerializedName("configs")
	val configs: List<ConfigsItem>? = null,

	@field:SerializedName("isBanned")
	val isBanned: Boolean? = null
)
