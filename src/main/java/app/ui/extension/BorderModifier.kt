/*
 * Builds a Modifier that draws edge fades through BorderDrawFunction, using Compose's manual group
 * and remember calls. Two derived Boolean states are remembered once per slot and shared with the
 * draw function, which is rebuilt only when the width or color changes. Every
 * startReplaceableGroup has a matching end in a fixed order, which keeps slot positions stable
 * between recompositions.
 */
package app.ui.extension

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import app.ui.common.ListStateCondition

class BorderModifier(
    private val color: Color?,
    private val width: Dp,
    private val shape: g0.l0_2,
    private val inspectorName: String,
    private val value: Any
) : (Modifier, Composer, Int) -> Modifier {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        integer: Int
    ): Modifier {
        composer.startReplaceableGroup(948117604)
        composer.startReplaceableGroup(814429017)
        // color must be non-null here, since a null throws.
        val fadeColor: Color = color!!
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(814432022)
        var start = composer.rememberedValue()
        // Created only on the first composition of this slot, so the state keeps the shape and
        // arguments from that call.
        if (start == Composer.Empty) {
            start = derivedStateOf(FadeEdgeCondition(shape, 0, inspectorName))
            composer.updateRememberedValue(start)
        }
        val startState = start as State<Boolean>
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(814452802)
        var end = composer.rememberedValue()
        if (end == Composer.Empty) {
            end = derivedStateOf(ListStateCondition(shape, 1, value))
            composer.updateRememberedValue(end)
        }
        val endState = end as State<Boolean>
        composer.endReplaceableGroup()

        composer.startReplaceableGroup(814473941)
        // The non-short-circuit or makes both changed calls run every time, so each one keeps its
        // own slot.
        val changed = composer.changed(width.value) or composer.changed(fadeColor.value.toLong())
        var draw = composer.rememberedValue()
        if (changed || draw == Composer.Empty) {
            draw = BorderDrawFunction(width, startState, fadeColor, endState)
            composer.updateRememberedValue(draw)
        }
        val drawFunction = draw as (ContentDrawScope) -> Unit
        composer.endReplaceableGroup()

        val result = modifier.drawWithContent(drawFunction)
        composer.endReplaceableGroup()
        return result
    }

}
