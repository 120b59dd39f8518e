/*
 * Fills a slider thumb slot by drawing Thumb with the stored interaction source, colors, enabled
 * flag and thickness.
 */
package app.compose.filter

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class SingleSliderLambda(
    private val interactionSource: MutableInteractionSource,
    private val colors: FilterColors,
    private val enabled: Boolean,
    private val thickness: Float
) {

    @Composable
    operator fun invoke(it: SliderPositions) {
        // Only values fixed at construction reach Thumb, so changing the colors, the enabled state
        // or the size needs a new instance.
        SliderComposables.Thumb(
            interactionSource = interactionSource,
            modifier = Modifier,
            colors = colors,
            enabled = enabled,
            thumbSize = thickness
        )
    }
}
