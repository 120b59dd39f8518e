package storedetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.refund2.ValueMapper
import app.category3.LabelComposables
import brandi.response.CategoryData
import app.base.list.FilterRepositoryHolder
import l9.c_2

internal class StickyCategoryHeader(
    private val categories: List<CategoryData>,
    private val handler: StoreDetailScreen,
    private val listState: FilterRepositoryHolder,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun d(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int,
    ) {
        val composer = p2
        // Same skip rule as the search bar: the group is skipped only when the masked flags equal
        // 16 and the composer is skipping.
        if ((p3 and 81) != 16 || !composer.skipping) {
            val processedCategories = c_2.a(categories)
            val selectedPath =
                handler.viewModel.keys.productFilter(handler).selection.category

            // remembered key extractor, created once per composition slot
            composer.startReplaceableGroup(2024790681)
            var rememberedKeyExtractor = composer.rememberedValue()
            // Empty marks a fresh slot, so the mapper is built once and reused by later
            // recompositions.
            if (rememberedKeyExtractor == Composer.Empty) {
                rememberedKeyExtractor = ValueMapper(1)
                composer.updateRememberedValue(rememberedKeyExtractor)
            }
            val keyExtractor = rememberedKeyExtractor as ValueMapper
            composer.endReplaceableGroup()

            // The label must match the scroll key sent by CategoryFilterClickHandler. Infix shl
            // and or run left to right; with a depth of 2 the packed value gains 0x80 and 0x400.
            LabelComposables.SelectableItemList(
                label = "Category Filter",
                modifier = null,
                items = processedCategories,
                selectedPath = selectedPath,
                onItemClick = CategoryFilterClickHandler(handler),
                onClear = listState,
                showHeader = false,
                showClearSection = false,
                showCounter = false,
                keyExtractor = keyExtractor,
                isSingleFilter = false,
                textStyle = 0L,
                height = 0L,
                bottomSheet = null,
                composer = composer,
                value = CategoryData.MAX_DEPTH shl 6 or 0x30000006 or (CategoryData.MAX_DEPTH shl 9),
                rateX = 0,
                defaults = 15810,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
