/*
 * Fills a lazy tab row with a start spacer, one item per tab and an end spacer. All three kinds
 * receive the same offsets list and hand it to their onGloballyPositioned callbacks, so positions
 * recorded there line up with row indices. Because the start spacer sits at row 0, tab i is row i
 * + 1.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

class TabRowContent(
    val tabItems: ImmutableList<Any>,
    val spacerWidth: Dp,
    val offsets: List<Float>,
    val tabRowItemContent: @Composable (Modifier, Any, Boolean, (Any) -> String) -> Unit,
    val selectedItem: Any,
    val label: (Any) -> String,
    val onClick: (Any) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            key = "StartSpacer",
            contentType = null,
        ) {
            TabRowStartSpacer(spacerWidth, offsets)(this)
        }
        tabItems.forEachIndexed { index, item ->
            scope.item(
                key = "TabRowItem_${index}",
                contentType = "TabRowItem_",
            ) {
                TabRowItemContent(
                    tabRowItemContent,
                    item,
                    selectedItem,
                    label,
                    offsets,
                    index,
                    onClick
                )(this)
            }
        }
        scope.item(
            key = "EndSpacer",
            contentType = null,
        ) {
            TabRowEndSpacer(spacerWidth, offsets, tabItems)(this)
        }
    }
}
