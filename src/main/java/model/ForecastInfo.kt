package model

import brandi.response.DayData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The weather shown on the attendance page: the member's location, the hour it is based on, and today's and tomorrow's forecast. */
@Serializable
data class ForecastInfo(
    val location: String = "",
    @SerialName("base_time")
    val baseTime: String = "",
    val today: DayData? = null,
    val tomorrow: DayData? = null,
    @SerialName("is_exposure_forecast")
    val isExposureForecast: Boolean = false,
)
