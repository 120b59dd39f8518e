/*
 * Composes a toggle switch. It computes the thumb's center x in pixels from checked, animates
 * toward that value, and hands the animated State to BadgeDrawLambda, which draws the track and
 * thumb on a Canvas sized width by height. Taps reach clickListener through a ripple-free
 * clickable, and the caller must flip checked for the thumb to move.
 */
package app.compose.mypage

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.extension.clickable as noRippleClickable

@Composable
fun ClickableButton(
    checked: Boolean,
    alpha: Float = 1f,
    width: Dp = 48.dp,
    height: Dp = 28.dp,
    selectedColor: Color = Color(0xFF202429),
    unselectedColor: Color = Color(0xFFE0E0E0),
    thumbColor: Color = Color.White,
    thumbPadding: Dp = 2.dp,
    clickListener: () -> Unit
) {
    // With the defaults the radius is 28 / 2 - 2 = 12dp, leaving a 2dp gap above and below the
    // thumb.
    val thumbRadius = height / 2 - thumbPadding
    // Thumb center x: right end when checked, left end otherwise
    val thumbOffset = if (checked) {
        // With the defaults this is 48 - 12 - 2 = 34dp, and the unchecked position is 12 + 2 =
        // 14dp, both converted to pixels.
        LocalDensity.current.run { (width - thumbRadius - thumbPadding).toPx() }
    } else {
        LocalDensity.current.run { (thumbRadius + thumbPadding).toPx() }
    }
    // The State itself, not its value, is passed to the draw lambda, so each animation frame is
    // read at draw time.
    val animatedOffset = animateFloatAsState(thumbOffset)

    Canvas(
        modifier = Modifier
            .size(width, height)
            .alpha(alpha)
            .noRippleClickable { clickListener() },
        onDraw = BadgeDrawLambda(checked, selectedColor, unselectedColor, thumbColor, thumbRadius, animatedOffset)
    )
}
