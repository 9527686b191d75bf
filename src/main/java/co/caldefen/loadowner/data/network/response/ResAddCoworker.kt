/*
 * Gson response holding the added coworker's result, plus a fixed default text field.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResAddCoworker(
	@SerializedName("result")
	val result: ResultCoworker? = null,
	val placeholder: String = "ثبت نشده"
)
