package app.compose.filter

import androidx.compose.runtime.Composer
import app.dialog.filter.ActionForwarderFunction
import brandi.response.CategoryFilterData2.CategoryFilterBean.FilterOptionValue

class ChipListContent(
    private val items: List<FilterOptionValue>,
    private val selectedItems: List<FilterOptionValue>,
    private val state: ActionForwarderFunction
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skips the content when nothing changed, with one replaceable group per item
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (item in items) {
                // Each item gets its own group with a fixed key, even items without a title, so
                // group structure matches the item list.
                composer.startReplaceableGroup(1752409932)
                if (item.title != null) {
                    // Selection is matched by value, not by object identity.
                    val isSelected = selectedItems.any { it.value == item.value }
                    actionButton(0, item.title, ItemClickCallback0(state, item), composer, isSelected)
                }
                composer.endReplaceableGroup()
            }
        }
    }
}
