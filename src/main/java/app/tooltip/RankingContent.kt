/*
 * Draws a tooltip box sized to its text, with a plain background, a 1dp border and one padded,
 * line-broken caption.
 */
package app.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText

@Composable
fun RankingContent() {
    // The background is applied before the border, so the border is drawn over it, and
    // RectangleShape on both keeps the corners square and matching.
    Box(
        modifier = Modifier.wrapContentWidth()
            .background(AppColors.background, RectangleShape)
            .border(1.dp, Color(0xFFE2E3E5), RectangleShape)
    ) {
        Row {
            // The embedded newline forces two lines, and the caption style is copied with its own
            // color and an 18sp line height.
            PretendardText(
                text = "\ubca0\uc2a4\ud2b8\uc21c\uc740 \uc0c1\ud488\uc758 \ud310\ub9e4\uc2e4\uc801\uc744 \uae30\ubc18\uc73c\ub85c \n\uac00\uc911\uce58\ub97c \ubc18\uc601\ud55c \uc21c\uc704\uc785\ub2c8\ub2e4.",
                modifier = Modifier.padding(12.dp),
                style = AppTypography.caption.copy(
                    color = Color(0xFFAAACB1),
                    lineHeight = 18.sp
                )
            )
        }
    }
}
