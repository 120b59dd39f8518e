/*
 * Renders a section heading as a small round bullet followed by the title text, both in the
 * theme's title color.
 */
@file:JvmName("SectionTitle")

package app.attendance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.theme.AppTypography as AppTheme

@Composable
fun SectionTitle(title: String) {
    // The row fills the width, with 20dp side insets and 6dp of space above.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 6.dp, end = 20.dp)
    ) {
        // Bullet dot before the title
        Box(
            modifier = Modifier
                .padding(top = 7.dp, end = 10.dp)
                .align(Alignment.Top)
                .size(3.dp)
                .clip(CircleShape)
                .background(AppColors.textTitle)
        )
        // The bullet is top-aligned and sits a fixed 7dp below the row top. Its vertical position
        // against the first text line therefore depends on this fixed 20sp line height, and
        // changing either value moves the dot off the line.
        PretendardText(
            text = title,
            style = AppTheme.titleStyle.copy(
                color = AppColors.textTitle
            ),
            lineHeight = 20.sp
        )
    }
}
