/*
 * Draws a tappable section heading row with a title and an optional smaller subtitle on the left
 * and a right-arrow image on the right. The whole row calls onClick when tapped. The text group
 * takes whatever width the arrow leaves, so a long title cannot push the arrow out of the row.
 */
package app.compose.mypage

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import app.theme.AppTheme

@Composable
fun SectionHeader(
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
) {
    // clickable is applied to the outer row before any padding, so the full row width and height
    // form the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this group the width left over after the arrow is measured. The padding
        // sits here rather than on the outer row, so the arrow keeps its own spacing.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, bottom = 16.dp)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PretendardText(
                text = title,
                style = AppTheme.typography.title.copy(
                    color = Color(0xFF202429),
                ),
            )
            // A null subtitle leaves out the second text entirely, while an empty string still
            // adds it along with its 6dp start padding.
            if (subtitle != null) {
                PretendardText(
                    text = subtitle,
                    modifier = Modifier.padding(
                        start = 6.dp,
                        top = 2.dp,
                    ),
                    style = AppTheme.typography.subtitle.copy(
                        color = Color(0xFFB7BBBF),
                        fontSize = 12.sp,
                    ),
                )
            }
        }
        // The two padding calls stack: 2dp top and 8dp end on the outside, then 8dp on all sides
        // inside. That gives 10dp above, 8dp below, 8dp at the start and 16dp in total on the end
        // side.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right_line_r_24),
            contentDescription = "section arrow",
            modifier = Modifier
                .padding(top = 2.dp, end = 8.dp)
                .padding(8.dp),
        )
    }
}
