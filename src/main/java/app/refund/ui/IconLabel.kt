/*
 * Draws a full-width rounded callout with a fixed drawable icon followed by a bold caption. Both
 * are tinted with labelTextColor, so one argument recolors the whole label, while labelBackground
 * fills the rounded shape behind them.
 */
package app.refund.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import app.ui.compose3.PretendardText as AppText
import app.theme.appTypography
import androidx.compose.ui.text.font.FontWeight

@Composable
fun IconLabel(
    text: String,
    labelTextColor: Color = AppColors.labelContent,
    labelBackground: Color = AppColors.labelBackground
) {
    // Modifier order sets the layout. The first padding is an outer margin that is left unpainted.
    // The background then fills the remaining width with a 12.dp rounded shape, and the last 12.dp
    // padding insets the icon and text inside it. Moving background before the first padding would
    // paint the margin too.
    Row(
        modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
                .background(
                    color = labelBackground,
                    shape = RoundedCornerShape(12.dp)
                )
                .fillMaxWidth()
                .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Top alignment keeps the icon beside the first line when the caption wraps. The null
        // description leaves the text as the only spoken content.
        Image(
            painter = painterResource(R.drawable.ic_default_line_s_g70),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.Top),
            colorFilter = ColorFilter.tint(labelTextColor)
        )
        // copy keeps the caption style and overrides only its color and weight.
        AppText(
            text = text,
            modifier =
                Modifier.padding(start = 6.dp),
            lineHeight = 18.sp,
            style = appTypography.caption.copy(
                color = labelTextColor,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
