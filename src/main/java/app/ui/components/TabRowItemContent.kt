/*
 * Renders one tab through the caller-supplied content lambda. The lambda receives a modifier that
 * reports the tab's position via OffsetsState(index, offsets) and is clickable, the tab value,
 * whether it equals selectedItem, and the label function.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import extension.itemClickable

class TabRowItemContent(
    val content: @Composable (Modifier, Any, Boolean, (Any) -> String) -> Unit,
    val item: Any,
    val selectedItem: Any,
    val label: (Any) -> String,
    val offsets: List<Float>,
    val index: Int,
    val onClick: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        // Not remembered, so a new OffsetsState is built on every recomposition.
        val state = OffsetsState(index, offsets)
        content(
            Modifier
                .onGloballyPositioned(state)
                .itemClickable(
                    onClick = {
                        onClick(item)
                    }
                ),
            item,
            selectedItem == item,
            label,
        )
    }
}
