/*
 * Builds a loading-placeholder modifier: a two-colour diagonal gradient that slides continuously.
 * The gradient is painted as a background in the stored shape and appended after the modifier
 * passed to create.
 */
package app.category3

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import app.theme.AppColors
import m0.e_2

class ShimmerModifier(
    private val shape: e_2,
) {
    fun create(modifier: Modifier) = modifier.composed {
        val infiniteTransition = rememberInfiniteTransition()
        // The offset moves from 0 to 400 over 1500 ms, then jumps back to 0 instead of reversing.
        val translateAnim = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 400f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1500, easing = a0.i0_2.b),
                repeatMode = RepeatMode.Restart,
            ),
        )
        val colors = listOf(
            AppColors.divider,
            AppColors.surface,
        )
        // At an offset of 200, the gradient runs from (200, 200) to (300, 300), and Mirror repeats
        // it back and forth beyond that span, so the stripes cover the whole area as they shift.
        val brush = Brush.linearGradient(
            colors = colors,
            start = Offset(translateAnim.value, translateAnim.value),
            end = Offset(translateAnim.value + 100f, translateAnim.value + 100f),
            tileMode = TileMode.Mirror,
        )

        return@composed then(
            background(
                brush = brush,
                shape = shape,
            )
        )
    }

}
