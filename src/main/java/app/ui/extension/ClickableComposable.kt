/*
 * Produces a clickable Modifier for a Category, using the indication from LocalIndication and an
 * interaction source kept across recompositions. The click handler wraps the category and onClick
 * in CategoryClickAction, and enabled is passed straight to clickable.
 */
package app.ui.extension

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ClickableComposable(
    private val interactionSource: MutableInteractionSource,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) : (Category, Composer, Int) -> Modifier {

    override fun invoke(
        manager: Category,
        composer: Composer,
        integer: Int
    ): Modifier {
        composer.startReplaceableGroup(-379715191)

        val indication = composer.consume(LocalIndication) as Indication

        composer.startReplaceableGroup(1265826254)
        var source = composer.rememberedValue()
        // Keeps the first instance passed in, and later ones are ignored.
        if (source == Composer.Empty) {
            source = interactionSource
            composer.updateRememberedValue(source)
        }
        val rememberedSource = source as MutableInteractionSource
        composer.endReplaceableGroup()

        val clickAction = CategoryClickAction(manager, onClick)
        val result = Modifier.clickable(
            interactionSource = rememberedSource,
            indication = indication,
            enabled = enabled,
            onClick = clickAction
        )
        // Closes the outer group opened on entry, after the inner group has closed.
        composer.endReplaceableGroup()

        return result
    }
}
