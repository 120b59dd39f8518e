/*
 * Draws a speech-bubble label: a white semibold text pill on the price-bubble background, with a
 * tail image under it. Callers place and offset the whole bubble through modifier.
 * DrawOrderDetails passes the trimmed bubble text as price.
 */
package app.order.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose3.PretendardText
import app.theme.AppColors
import app.theme.AppTheme
import com.brandicorp.brandi3.R

@Composable
fun DrawPriceBubble(
    modifier: Modifier,
    price: String,
    alignment: BubbleTailAlign = BubbleTailAlign.CENTER
) {

    // The fixed 28.5 dp height stacks both children in one Box. The text pill takes the default
    // top-start position and the tail is pinned to the bottom edge. The Box's width comes from its
    // widest child, normally the text pill.
    Box(
        modifier = modifier
            .height(28.5.dp)
    ) {
        PretendardText(
            text = price,
            modifier = Modifier
                .clip(CircleShape)
                .background(AppColors.priceBubbleBackground)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            style = AppTheme.Palette.priceBubbleText.copy(color = Color.White, fontWeight = FontWeight.SemiBold)
        )

        // Because the Box takes the pill's width, the tail is centred horizontally under the text.
        Image( // 꼬리(화살표)
            painter = painterResource(id = R.drawable.ic_pointbubble_tail),
            contentDescription = "",
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
