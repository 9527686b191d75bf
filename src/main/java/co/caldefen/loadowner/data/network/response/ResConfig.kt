/*
 * Wraps the config reply in one result object that is null when absent.
 */
package co.caldefen.loadowner.data.network.response

import com.google.gson.annotations.SerializedName

data class ResConfig(@SerializedName("result") val result: ResultItemConfig? = null)
