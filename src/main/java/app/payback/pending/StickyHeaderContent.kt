/*
 * Draws the sticky header of the pending-mileage list: a grey full-width box that overlays a
 * two-part label pinned to its left edge and, pinned to its right, an icon followed by the
 * formatted pending total read from the state.
 */
package app.payback.pending

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.compose3.PretendardText
import app.ui.PriceFormatter.formatNumber
import com.brandicorp.brandi3.R

/**
 * 적립 예정 머니 헤더 콘텐츠
 */
@Composable
fun LazyItemScope.StickyHeaderContent(screen: PbPendingMileagesScreen, state: State) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0xFFF2F3F5), RectangleShape)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // Both spans set their own colours, which take precedence over the red colour in style, so
        // that colour shows on no character; size, weight and line height from style still apply
        // to the whole text.
        PretendardText(
            text = buildAnnotatedString {
                withStyle(TextStyle(color = AppColors.text).toSpanStyle()) {
                    append("구매 확정 시 ")
                }
                withStyle(TextStyle(color = Color.Black).toSpanStyle()) {
                    append("적립 예정 머니")
                }
            },
            modifier = Modifier.align(Alignment.CenterStart),
            style = TextStyle(
                color = Color(0xFFFF203B),
                fontSize = 13.sp,
                fontWeight = FontWeight(700),
                lineHeight = 18.2.sp,
            ),
        )
        // The Row and the label are separate children of the Box aligned to opposite ends, so
        // neither reserves space for the other.
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.spacedBy(3.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative icon with no content description; ContentScale.None draws the image at
            // its own size within the 16dp box without scaling.
            Image(
                painter = painterResource(R.drawable.frame_86056_red),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.None,
            )
            // The amount is read through SavedValueState.get with the screen and passed through
            // formatNumber before display.
            PretendardText(
                text = formatNumber(state.pendingMileage.get(screen)),
                style = TextStyle(
                    color = Color(0xFFFF203B),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                ),
            )
        }
    }
}
