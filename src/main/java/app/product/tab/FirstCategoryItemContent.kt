package app.product.tab

import app.base.ui.ScreenHost
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.base.ui.ContentContainer
import brandi.response.CategoryData
import app.ui.pager.PagerScope

/**
 * Renders the first-category row at index. items[index] throws if the list is shorter than the
 * lazy item count.
 */
internal class FirstCategoryItemContent(
        private val items: ArrayList<List<CategoryData>>,
        private val host: ScreenHost,
        private val state: State,
        private val selectedIndex: Int,
        private val scope: PagerScope
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(args: LazyItemScope, index: Int, composer: Composer, id: Int) {
        // Skip recomposition when neither the item scope nor the index changed
        var dirty = id
        // composer.changed runs only when these bits of id are zero; otherwise the caller's bits
        // are kept as given.
        if ((id and 0xe) == 0) {
            dirty = (if (composer.changed(args)) 4 else 2) or id
        }
        if ((id and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping also requires composer.skipping, so a forced recomposition still redraws.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val categoryList = items[index]

            // The group key must stay fixed, because the row's slot identity depends on it.
            composer.startReplaceableGroup(929190206)
            ContentContainer(
                null, 0,
                composableLambda(
                    composer, -1603229216, true,
                    FirstCategoryRowContent(categoryList, host, state, selectedIndex, index, scope)
                ),
                composer, 384, 3
            )
            composer.endReplaceableGroup()
        }
    }
}
