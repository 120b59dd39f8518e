/*
 * Runs a Compose float animation toward 1.5 when expanded or toward 0 when collapsed, with each
 * leg a 150 ms tween using the given easing, reversing forever.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import app.animation.i0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

// Moves toward the target and back again, repeating without end.
suspend fun animateExpansion(
    animatable: Animatable<Float, AnimationVector1D>,
    expanded: Boolean
) {
    // The infinite spec never completes, so this call suspends until its coroutine is cancelled.
    animatable.animateTo(
        targetValue = if (expanded) 1.5f else 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(easing = i0_2.c, durationMillis = 150),
            repeatMode = RepeatMode.Reverse
        )
    )
}
