package app.page.handlers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import base.showContentBox
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Renders the section item at the given index inside a horizontally padded content box,
 * using [ReviewItemListRenderer] as its content.
 */
class ItemSectionContent(
    private val items: ArrayList<Any?>,
    private val itemContent: ReviewSizeSelectionScreen
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, int1: Int) {
        // The cast throws ClassCastException when the item at index is not a List. An out-of-range
        // index throws before drawing.
        val item = items[index] as List<*>
        // Adds 16.dp of padding on both left and right. The section list and screen go to
        // ReviewItemListRenderer.
        showContentBox(
            Modifier.padding(horizontal = 16.dp),
            3,
            ReviewItemListRenderer(item, itemContent)
        )
    }
}
