package app.callbacks3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.ComposableLambda
import m1.h_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Emits one item per handled FilterCategory entry, in list order, then a trailing spacer.
 */
class FilterListRenderer(
    private val screen: FilterScreen,
    private val state: FilterScreenState,
    private val categoryHeightState: MutableState<h_2>,
    private val bottomSpacerHeightState: MutableState<h_2>
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val item = p1 as LazyListScope
        // Entries other than RootCategory, Style and Age are skipped without emitting an item.
        val renderList = state.useFilterMenuList.snapshotFor(screen)
        val iterator = renderList.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            when (element) {
                FilterCategory.RootCategory -> {
                    val section = CategorySection(
                        this.screen,
                        this.state,
                        element
                    )
                    // The FilterCategory value itself is the item key, so a menu listed twice would
                    // produce duplicate keys.
                    item.item(
                        key = FilterCategory.RootCategory,
                        contentType = "RootCategoryBox",
                        itemContent = composableLambdaInstance(1144885317, true, section) as @Composable LazyItemScope.() -> Unit
                    )
                }
                FilterCategory.Style -> {
                    val section = StyleSection(
                        this.screen,
                        this.state,
                        element
                    )
                    item.item(
                        key = FilterCategory.Style,
                        contentType = "CoordiStyleBox",
                        itemContent = composableLambdaInstance(1498657980, true, section) as @Composable LazyItemScope.() -> Unit
                    )
                }
                FilterCategory.Age -> {
                    // Only the Age section receives categoryHeightState, which the bottom spacer
                    // also reads.
                    val section = PhotoSelectionItem(
                        this.screen,
                        this.state,
                        element,
                        this.categoryHeightState
                    )
                    item.item(
                        key = FilterCategory.Age,
                        contentType = "BodyMeasurementsItem",
                        itemContent = composableLambdaInstance(1720569661, true, section) as @Composable LazyItemScope.() -> Unit
                    )
                }
                else -> {}
            }
        }
        // Emitted after the loop, so the spacer is always last, even when no menu is listed.
        val section = HeightDiffSpacerItem(
            this.bottomSpacerHeightState,
            this.categoryHeightState
        )
        // A string key, so it cannot clash with the FilterCategory keys above.
        item.item(
            key = "bottom Spacer",
            contentType = "Spacer",
            itemContent = composableLambdaInstance(-669823644, true, section) as @Composable LazyItemScope.() -> Unit
        )
        return Unit
    }
}
