/*
 * Gson request body that sends its comment strings as a JSON array under "comments".
 */
package co.caldefen.loadowner.data.network.request

import com.google.gson.annotations.SerializedName

class ReqRemoveRate(
    @SerializedName("comments") var comments: Array<String> = arrayOf()
)
