/*
 * Draws one dark pill-shaped chip inside an outer Row that takes the caller's modifier, so the
 * caller places it while its look stays fixed here. Both the icon and the count text switch on
 * isLiked. The composable holds no state of its own, so the chip changes only when the caller
 * passes a new isLiked and likeCount after onLikeClick.
 */
package widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.unit.sp
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable as noRippleClickable
import brandi.response.Review
import com.brandicorp.brandi3.R

/**
 * The like chip under a photo review: a thumb (filled while [isLiked]) and [likeCount], shown as
 * 999+ above 999. A tap calls [onLikeClick].
 */
@Composable
fun ReviewBottomBar(
    modifier: Modifier,
    review: Review,
    isLiked: Boolean,
    likeCount: Int,
    onLikeClick: () -> Unit,
) {
    // The outer Row carries only the caller's modifier, so outside sizing and placement never
    // touch the chip's clip, fill or padding.
    Row(modifier = modifier) {
        // Clip comes before background so the dark fill takes the circle shape, which on a wide
        // row gives rounded ends.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color(0xFF3E4145))
                .padding(horizontal = 12.dp, vertical = 11.dp)
                .noRippleClickable { onLikeClick() },
        ) {
            // The drawable swaps on isLiked, while the content description stays the same in both
            // states.
            Image(
                painter = painterResource(
                    if (isLiked) R.drawable.ic_thumb_fill_r_gray30 else R.drawable.ic_thumb_line_r_white
                ),
                contentDescription = "like button",
            )
            // For example, 1000 shows "999+" and 999 shows "999". Liked text is a light grey at
            // medium weight, and unliked text is white at light weight.
            PretendardText(
                text = if (likeCount > 999) "999+" else "$likeCount",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .align(Alignment.CenterVertically),
                style = AppTypography.caption.copy(
                    color = if (isLiked) Color(0xFFE4E6E9) else Color.White,
                    fontWeight = if (isLiked) FontWeight.Medium else FontWeight.Light,
                    letterSpacing = 0.5.sp,
                ),
            )
        }
    }
}
