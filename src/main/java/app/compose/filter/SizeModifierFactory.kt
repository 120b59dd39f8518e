package app.compose.filter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/**
 * Modifier factory that applies [MinSizeModifier] with a square size
 * when [LocalMinimumSizeEnforcement] is enabled, and an empty [Modifier] otherwise.
 */
class SizeModifierFactory(private val size: Dp) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(receiver: Modifier, composer: Composer, changed: Int): Modifier {
        // Every path must reach endReplaceableGroup so the start and end calls stay paired.
        composer.startReplaceableGroup(1581415229)
        // Reading the composition local here ties the result to its current value.
        val result = if (composer.consume(LocalMinimumSizeEnforcement)) {
            MinSizeModifier(DpSize(size, size))
        } else {
            Modifier
        }
        composer.endReplaceableGroup()
        return result
    }
}
