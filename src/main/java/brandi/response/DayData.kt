/*
 * Holds one day's current, maximum and minimum temperatures with a weather text and code. It is
 * serializable and parcelable, and toWeatherType turns the string code into a WeatherType.
 */
package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding still succeeds when a key is missing; weatherType then
 * becomes the string "1".
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.DayData")
@Parcelize
data class DayData constructor(
    @SerialName("max_temperatures")
    val maxTemperatures: Int = 0,
    @SerialName("min_temperatures")
    val minTemperatures: Int = 0,
    @SerialName("now_temperatures")
    val nowTemperatures: Int = 0,
    @SerialName("weather_text")
    val weatherText: String = "",
    @SerialName("weather_type")
    val weatherType: String = "1"
): Parcelable {

    // Unknown weather codes fall back to SUNNY.
    fun toWeatherType(): WeatherType {
        // Linear scan in declaration order; the first constant whose code equals the stored string
        // is returned.
        for (it in WeatherType.values()) {
            val weatherType = this.weatherType
            if (it.code == weatherType) {
                return it
            }
        }
        return WeatherType.SUNNY
    }
}
