/*
 * A composable invocation written against the Composer directly. Inside nested replaceable groups,
 * it keeps one EdgeFadeDrawer in the slot table and applies it with drawWithContent. Every
 * startReplaceableGroup must be matched by endReplaceableGroup in the same order.
 */
package app.ui.extension

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

class FadingEdgeModifier(
    private val color: Color,
    private val width: Dp,
) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(2072830769)
        composer.startReplaceableGroup(814392345)
        val edgeColor = color
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(814395128)
        // 너비나 색이 바뀌면 그리기 람다를 새로 만듦
        val invalid = composer.changed(width.value) or composer.changed(edgeColor.value.toLong())
        var drawer = composer.rememberedValue()
        // Composer.Empty means no drawer is stored yet, as on first composition.
        if (invalid || drawer === Composer.Empty) {
            drawer = EdgeFadeDrawer(width, edgeColor)
            composer.updateRememberedValue(drawer)
        }
        composer.endReplaceableGroup()
        // EdgeFadeDrawer is a (ContentDrawScope) -> Unit, which has the same runtime shape as the
        // receiver lambda drawWithContent expects.
        @Suppress("UNCHECKED_CAST")
        val result = modifier.drawWithContent(drawer as ContentDrawScope.() -> Unit)
        composer.endReplaceableGroup()
        return result
    }

}
