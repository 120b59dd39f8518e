/*
 * Renders an 82dp square tile that shows an image icon above an "n/3" count, and tapping the tile
 * calls refundAction.onAddImageClick(). The caller supplies imageCount, and this tile only formats
 * it, with no range check of its own.
 */
package app.refund.ui

import app.refund.RefundActionReference
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.brandicorp.brandi3.R
import modifier.appClickable
import app.ui.compose3.PretendardText
import text.pretendardFontFamily

@Composable
internal fun renderProductCountBadge(imageCount: Int, refundAction: RefundActionReference) {
    // RoundedCornerShape(12) with an Int argument takes a percent, not dp, so each corner radius
    // is 12% of the 82dp side, about 9.8dp.
    Column(
        modifier = Modifier
            .size(82.dp)
            .background(AppColors.badgeBackground, RoundedCornerShape(12))
            .appClickable { refundAction.onAddImageClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 2dp start padding nudges the 24dp icon slightly right within the horizontally
        // centered column.
        Image(
            painter = painterResource(id = R.drawable.ic_image_fill_r),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 2.dp)
                .size(24.dp),
        )
        // Both spans share 12.sp and pretendardFontFamily, so they sit on one baseline. Only the
        // count uses SemiBold and countText, so for example imageCount 2 renders a bold "2"
        // followed by a lighter "/3".
        PretendardText(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = AppColors.countText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = pretendardFontFamily,
                    )
                ) { append("$imageCount") }
                withStyle(
                    style = SpanStyle(
                        color = AppColors.tertiaryText,
                        fontSize = 12.sp,
                        fontFamily = pretendardFontFamily,
                    )
                ) { append("/3") }
            },
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
