/*
 * Lays out the day forecast cards in a horizontally scrolling row on a white panel whose
 * bottom-left corner is rounded.
 */
package ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import brandi.response.DayData
import java.util.ArrayList

@Composable
fun DayForecastList(list: ArrayList<DayData>){

        // Clipping comes before the background, so the white fill follows the rounded corner, and
        // the 28dp bottom padding falls inside that fill.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(bottomStart = 24.dp))
                .background(AppColors.WHITE_COLOR)
                .padding(bottom = 28.dp))
        {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            )
            {
                // Each card receives its index and the list size so that DayForecastItem can add
                // the 20dp outer margins at both ends of the row.
                itemsIndexed(list)
                { index, item ->
                    DayForecastItem(index, list.size, item)
                }
            }
        }

}
