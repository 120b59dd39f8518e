/*
 * Wraps ClickableComposable in a replaceable group and hands it to withCategory, returning the
 * Modifier that call yields; the incoming modifier and integer are not read.
 */
package app.ui.extension

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableModifier(
    private val interactionSource: MutableInteractionSource,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        integer: Int
    ): Modifier {

        composer.startReplaceableGroup(1240851023)
        // Passes the click settings unchanged to ClickableComposable.
        val result = withCategory(0L, ClickableComposable(interactionSource, onClick, enabled), composer, 0, 1)
        composer.endReplaceableGroup()
        return result
    }
}
