/*
 * Gson maps the response's "result" array into a nullable list of nullable plan entries.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResSmsPlan(
    @SerializedName("result")
    val result: List<ResultSmsPlan?>? = null
)
