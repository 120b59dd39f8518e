/*
 * Fills the slider track slot: it passes the given slider positions to SliderBody, together with
 * the stored colors, the enabled flag and the thickness as the thumb size.
 */
package app.compose.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class RangeSliderLambda(
    private val colors: FilterColors,
    private val enabled: Boolean,
    private val thickness: Float
) {

    @Composable
    operator fun invoke(it: SliderPositions) {
        SliderComposables.SliderBody(
            sliderPositions = it,
            modifier = Modifier,
            colors = colors,
            enabled = enabled,
            thumbSize = thickness
        )
    }
}
