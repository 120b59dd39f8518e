/*
 * Maps a WeatherType to a drawable resource id by its ordinal, so the mapping follows the enum's
 * declaration order.
 */
package app.ui;

import com.brandicorp.brandi3.R;

import brandi.response.WeatherType;
import kotlin.NoWhenBranchMatchedException;

public final class WeatherIconMapper {

    public static final int getWeatherIcon(WeatherType weatherType) {
        int res;
        switch (weatherType.ordinal()) {
            case 0:
                res = R.drawable.img_weather_sunny;
                break;
            case 1:
            // Ordinals 1 and 4 share the rain icon.
            case 4:
                res = R.drawable.img_weather_rain;
                break;
            case 2:
                res = R.drawable.img_weather_rainsnow;
                break;
            case 3:
                res = R.drawable.img_weather_snow;
                break;
            case 5:
                res = R.drawable.img_weather_cloud;
                break;
            case 6:
                res = R.drawable.img_weather_fog;
                break;
            // Ordinals past 6 throw NoWhenBranchMatchedException rather than returning a fallback
            // icon; a null weatherType fails at ordinal() before the switch.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return res;
    }

}
