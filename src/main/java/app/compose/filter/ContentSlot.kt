/*
 * Composable lambda that draws a slider thumb through SliderComposables.Thumb, passing its stored
 * interaction source, colors, flag and float. The FilterSliderPositions argument is ignored.
 */
package app.compose.filter

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

class ContentSlot(val state: MutableInteractionSource, val snapshotObserver: FilterColors, val disabledAlpha: Boolean, val explodeView: Float) : Function3<FilterSliderPositions, Composer, Int, Unit> {
    override fun invoke(
        sliderPositions: FilterSliderPositions,
        composer: Composer,
        changed: Int
    ) {
        // When the changed flags masked with 0x51 equal 16 and the composer allows skipping, the
        // thumb is not recomposed.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SliderComposables.Thumb(
                state,
                null,
                snapshotObserver,
                disabledAlpha,
                explodeView,
                composer,
                196608,
            )
        }
    }
}
