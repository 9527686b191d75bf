/*
 * Maps the optional "result" array to sliderResult, which is null when the key is missing.
 */
package co.caldefen.loadowner.data.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResSlider(

    @field:SerializedName("result")
    val sliderResult: List<SliderResultItem>? = null

)
