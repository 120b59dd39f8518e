/*
 * Adds one lazy-list item per category that has a non-null name and skips the nameless ones. Each
 * added item is shown as selected when its categoryId equals selectedId.
 */
package app.category3

import androidx.compose.foundation.lazy.LazyListScope

import brandi.response.CategoryData

import kotlin.Unit

class ItemListRowBuilder(
    val items: vp.a_2<CategoryData>,
    val selectedId: Int,
    val onItemClick: (CategoryData) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {

        items.forEachIndexed { _, item ->
            item.name?.let { name ->
                val isSelected = item.categoryId == selectedId
                val isOverseas = item.isOverseas

                lazyRow.item {
                    CategoryItemContent(isSelected, name, isOverseas, onItemClick, item)
                }
            }
        }
    }
}
