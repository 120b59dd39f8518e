/*
 * Draws one bordered card for a day in a horizontal forecast row. On the left, a column shows the
 * weather text above the current, highest and lowest temperatures, and a weather icon sits on the
 * right. The card's width comes from the screen width, and its outer margins come from its index
 * in the list.
 */
package ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText
import app.ui.WeatherIconMapper
import brandi.response.DayData

/**
 * On a 400dp-wide screen, itemWidth is ((400 - 40) / 6) * 5 = 60 * 5 = 300dp, because integer
 * division drops any remainder before the multiply.
 */
@Composable
fun DayForecastItem(index:Int, listSize:Int, dayData: DayData)
{
    // Five sixths of the screen width without the 20dp side margins
    val itemWidth = ( (LocalConfiguration.current.screenWidthDp  - 40 ) / 6 ) * 5
    // Only the first and last cards get a 20dp outer margin, so the row starts and ends 20dp in
    // from its sides. With a one-item list, that card gets both margins.
    val startPadding = if (index == 0) 20.dp else 0.dp
    val endPadding = if (index == listSize -1 ) 20.dp else 0.dp

    // Modifier order matters here: the first padding lies outside the fixed width and the border,
    // and the last padding insets the content inside the border.
    Row(
        modifier = Modifier
            .padding(start = startPadding, end = endPadding)
            .width(itemWidth.dp)
            .height(104.dp)
            .border(1.5.dp, AppColors.BORDER_COLOR, RoundedCornerShape(12.dp))
            .padding(start = 20.dp, top = 20.dp, end = 24.dp, bottom = 20.dp)
    )
    {
        // weight(1f) lets the text column take the width left over by the 64dp icon and its 8dp
        // gap, and SpaceBetween pins the label to the top and the temperatures to the bottom.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            verticalArrangement = Arrangement.SpaceBetween
        )
        {
            PretendardText(text = dayData.weatherText,
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.DAY_LABEL.copy(
                    color = AppColors.DAY_TEXT_COLOR,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp
                )
            )

            Row {
                PretendardText(text = "${dayData.nowTemperatures}°",
                    modifier = Modifier.padding(end = 6.dp),
                    style = AppTheme.typography.SHARED_BODY_NORMAL.copy(
                        color = AppColors.GRAY_500,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The Korean labels mean highest and lowest, and each value is followed by a
                // degree sign.
                PretendardText(text = "최고 ${dayData.maxTemperatures}°, 최저 ${dayData.minTemperatures}°",
                    style = AppTheme.typography.SHARED_BODY_NORMAL.copy(color = AppColors.GRAY_500)
                )
            }
        }

        Image(
            painter = painterResource(id = WeatherIconMapper.getWeatherIcon(dayData.toWeatherType())),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 8.dp)
                .size(64.dp)
        )
    }
}
