/*
 * Renders one location's weather as a bordered card showing the name, the current temperature, the
 * daily high and low, delete and edit buttons, and a weather icon on the right. A tap anywhere on
 * the card hands weatherItem to onClickSomething, while the buttons hand it to onDelete or onEdit.
 * The card holds no state of its own. The rank, showDateNow and isEditMode inputs only change the
 * top spacing, the badge and whether delete is enabled.
 */
package ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import brandi.response.DayData
import brandi.response.LocationData
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.WeatherIconMapper
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable

@Composable
fun showWeatherDetail(
    rank: Int,
    showDateNow: Boolean,
    weatherItem: LocationData,
    isEditMode: Boolean,
    onClickSomething: (LocationData) -> Unit,
    onDelete: (LocationData) -> Unit,
    onEdit: (LocationData) -> Unit
) {

    // Every temperature shown below is read from this one DayData.
    val day: DayData = weatherItem.weather

    // Modifier order matters here. The background is applied before the 20.dp horizontal padding,
    // so the surface colour spans the full width. The border, the click area and the inner padding
    // all sit inside that margin.
    Row(
        modifier = Modifier
            .padding(top = if (rank == 0) 16.dp else 0.dp)
            .fillMaxWidth()
            .background(AppColors.surface)
            .padding(horizontal = 20.dp)
            .border(1.5.dp, AppColors.line, RoundedCornerShape(16.dp))
            .noRippleClickable { onClickSomething(weatherItem) }
            .padding(start = 20.dp, top = 20.dp, end = 32.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // weight(1f) gives the text column whatever width remains after the 76.dp icon and its
        // 12.dp start padding.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The badge is placed before the location name, so when it is shown it pushes the rest
            // down, and its 8.dp bottom padding forms the gap.
            if (showDateNow) {
                PretendardText(
                    text = "날씨 기준",
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .background(Color(0xFFE0F0FD), CircleShape)
                        .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.5.dp),
                    style = AppTypography.caption.copy(
                        color = Color(0xFF0F78FF),
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            PretendardText(
                text = weatherItem.location,
                modifier = Modifier.fillMaxWidth(),
                style = AppTypography.subtitle.copy(
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Medium
                )
            )

            Row(
                modifier = Modifier.padding(top = 5.dp)
            ) {
                PretendardText(
                    text = "${day.nowTemperatures}°",
                    modifier = Modifier.padding(end = 6.dp),
                    color = AppColors.textSecondary,
                    style = AppTypography.body.copy(fontWeight = FontWeight.Medium)
                )

                PretendardText(
                    text = "최고 ${day.maxTemperatures}°, 최저 ${day.minTemperatures}°",
                    style = AppTypography.body.copy(color = AppColors.textSecondary)
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 14.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Delete can only be pressed in edit mode, whereas the edit button is enabled in
                // every mode.
                ActionButton(
                    text = "삭제",
                    enabled = isEditMode,
                    onClick = { onDelete(weatherItem) }
                )

                ActionButton(
                    text = "수정",
                    enabled = true,
                    onClick = { onEdit(weatherItem) }
                )
            }
        }

        // The drawable id comes from passing the day's weather type through WeatherIconMapper, so
        // the icon follows DayData.toWeatherType().
        Image(
            painter = painterResource(
                id = WeatherIconMapper.getWeatherIcon(day.toWeatherType())
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 12.dp)
                .size(76.dp)
        )
    }
}
