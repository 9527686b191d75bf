/*
 * Wraps the list of companies that the reply holds under the JSON key result.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResCompaniesModel(
    @SerializedName("result")
    val resCompaniesResult: List<ResCompaniesResult>
)
