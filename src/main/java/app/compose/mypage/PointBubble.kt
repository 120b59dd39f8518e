/*
 * Shows a point badge that slides up from below when visible becomes true and slides back down
 * when it becomes false. The content is either a remote image loaded from bubbleImageUrl, when
 * showImage is true, or a red text pill with a pointer drawable. Both variants also fade in and
 * out through animateEnterExit while the slide runs. offsetX shifts the content sideways,
 * bottomPadding lifts it, and compact only changes the pill's vertical padding.
 */
package app.compose.mypage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage as ImageContent
import app.ui.compose3.PretendardText as AppText
import app.theme.AppTypography
import com.brandicorp.brandi3.R

@Composable
fun PointBubble(
    showImage: Boolean,
    modifier: Modifier,
    imageModifier: Modifier,
    visible: Boolean,
    text: String?,
    bubbleImageUrl: String,
    bottomPadding: Dp,
    offsetX: Dp,
    compact: Boolean
) {
    // A compact pill is 4dp shorter overall, with 2dp less padding on the top and 2dp less on the
    // bottom.
    val verticalPadding = if (!compact) 6.dp else 4.dp
    // On enter, the damping ratio of 0.3 lets the slide overshoot and bounce. On exit, 0.75
    // damping and a lower stiffness give a softer, slower drop. The { it } offsets start and end
    // one full content height below the resting position. The 1px visibilityThreshold ends the
    // spring once it is within a pixel.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(
            animationSpec = spring(dampingRatio = 0.3f, stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f, visibilityThreshold = IntOffset(1, 1)),
            targetOffsetY = { it }
        )
    ) {
        if (showImage) {
            // The size is fixed at 128 by 34dp, and the padding comes after it, so the image is
            // drawn in 34dp minus bottomPadding rather than growing taller.
            ImageContent(
                model = bubbleImageUrl,
                contentDescription = "Point Badge Image",
                modifier = imageModifier
                    .size(128.dp, 34.dp)
                    .offset(x = offsetX, y = 0.dp)
                    .padding(bottom = bottomPadding)
                    .animateEnterExit(enter = fadeIn(), exit = fadeOut())
            )
        } else {
            // The Box wraps both children: the text is aligned to its bottom center and the
            // pointer image to its top center.
            Box(
                modifier = imageModifier
                    .offset(x = offsetX, y = 0.dp)
                    .padding(bottom = bottomPadding)
                    .animateEnterExit(enter = fadeIn(), exit = fadeOut())
            ) {
                // Clipping to CircleShape before the background turns the rectangle into a pill. A
                // null text renders as an empty pill.
                AppText(
                    text = text.orEmpty(),
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color(0xFFFF5166), RectangleShape)
                        .padding(horizontal = 11.dp, vertical = verticalPadding)
                        .align(Alignment.BottomCenter),
                    style = AppTypography.label.copy(color = Color.White, fontWeight = FontWeight.SemiBold)
                )
                // Pointer of the speech bubble
                Image(
                    painter = painterResource(R.drawable.ic_pointbubble),
                    contentDescription = "",
                    modifier = Modifier
                        .size(14.dp, 12.dp)
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}
