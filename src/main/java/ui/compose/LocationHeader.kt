/*
 * Draws a 52dp white header row with a map icon, the location name and the base hour. A tappable
 * change label sits at the right end and calls onClickLocation.
 */
package ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.extension.clickable as clickableItem
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.compose3.PretendardText

@Composable
fun LocationHeader(locationName: String, baseTime: String, onClickLocation: () -> Unit)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.WHITE_COLOR)
            .height(52.dp)
            .padding(start = 20.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // weight(1f) gives the icon and texts all the width the change label leaves unused, which
        // pushes the label to the right edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Image(
                painter = painterResource(id = R.drawable.ic_map_fill),
                contentDescription = "",
                modifier = Modifier.padding(end = 4.dp)
            )

            PretendardText(text = locationName,
                modifier = Modifier.padding(end = 4.dp),
                style = AppTheme.typography.SHARED_BODY_BOLD.copy(color = AppColors.BLACK)
            )

            // baseTime is joined with a Korean suffix marking the base hour, so a value like "14"
            // shows as "14시 기준".
            PretendardText(text = baseTime + "시 기준",
                style = AppTheme.typography.SHARED_BODY_NORMAL.copy(color = AppColors.GRAY_400)
            )
        }

        // The label text is Korean for change. The row's 12dp end padding plus this label's 8dp
        // padding places the text 20dp from the right edge, matching the 20dp start padding.
        PretendardText(
            text = "변경",
            modifier = Modifier
                .clickableItem(onClick = { onClickLocation() })
                .padding(8.dp),
            style = TextStyle(color = Color(0xFF0F78FF), fontSize = 15.sp)
        )
    }
}
