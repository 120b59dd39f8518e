/*
 * Draws one label-and-value line. The title takes a fixed 72dp column and the content fills the
 * rest of the width after a 16dp gap, so values line up across stacked rows. The content text
 * color can be overridden and defaults to the theme's content color.
 */
package app.refund.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.appTypography

@Composable
internal fun InfoRow(
    title: String,
    content: String,
    color: Color = AppColors.content
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The fixed width keeps all the titles the same size, so long titles wrap inside 72dp
        // instead of pushing the content aside.
        PretendardText(
            text = title,
            modifier = Modifier.width(72.dp),
            style = appTypography.secondary.copy(color = AppColors.title)
        )

        // The weight makes the content take every bit of width left after the title, and its 20sp
        // line height spaces out lines that wrap.
        PretendardText(
            text = content,
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            lineHeight = 20.sp,
            style = appTypography.secondary.copy(color = color)
        )
    }
}
