package brandi.response

/**
 * The weather kinds the server sends in DayData.weather_type, matched on code. The order is the
 * one WeatherIconMapper reads by ordinal: sunny, rain, rain and snow, snow, shower, cloudy, fog.
 */
enum class WeatherType(val code: String) {
    SUNNY("1"),
    RAIN("2"),
    RAIN_SNOW("3"),
    SNOW("4"),
    SHOWER("5"),
    CLOUDY("6"),
    FOG("7"),
}
