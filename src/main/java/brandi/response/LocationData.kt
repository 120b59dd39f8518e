/*
 * Pairs a location name and id with that location's DayData weather and a default flag. It is
 * serializable under a fixed name and parcelable.
 */
package brandi.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * weather has no default, unlike the other fields, so decoding fails when its key is absent.
 */
@Serializable
@SerialName("kr.co.quavorix.design_system.domain.brandi.model.response.LocationData")
@Parcelize
data class LocationData constructor(
    @SerialName("is_default")
    val isDefault: Boolean = false,
    @SerialName("location")
    val location: String = "",
    @SerialName("location_id")
    val locationId: String = "",
    @SerialName("weather")
    val weather: DayData
) : Parcelable
