/*
 * Fills a lazy column with one item for each menu in the screen's filter menu list, followed by a
 * bottom spacer. Each item wraps a section object built from the screen and state. The age item
 * and the spacer also receive shared height state holders, so both read the same category height.
 */
package app.callbacks3

import app.base.lazylist.LazyColumnScope
import c1.a_2
import m1.h_2
import u0.g1_2

class FilterListRenderer(
    private val screen: FilterScreen,
    private val state: FilterScreenState,
    private val categoryHeightState: g1_2<h_2>,
    private val bottomSpacerHeightState: g1_2<h_2>
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        val item = p1 as LazyColumnScope
        // Items are emitted in this list's order, so reordering it reorders the sections on
        // screen.
        val renderList = state.useFilterMenuList.snapshotFor(screen)
        val iterator = renderList.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            // Each menu value is used as its item's key, so a menu that appears twice in the list
            // would give two items the same key. Values other than the three handled here add no
            // item.
            when (element) {
                FilterMenu.RootCategory -> {
                    val section = CategorySection(
                        this.screen,
                        this.state,
                        element
                    )
                    item.item(
                        key = FilterMenu.RootCategory,
                        contentType = "RootCategoryBox",
                        itemContent = a_2(true, 1144885317, section)
                    )
                }
                FilterMenu.Style -> {
                    val section = StyleSection(
                        this.screen,
                        this.state,
                        element
                    )
                    item.item(
                        key = FilterMenu.Style,
                        contentType = "CoordiStyleBox",
                        itemContent = a_2(true, 1498657980, section)
                    )
                }
                FilterMenu.Age -> {
                    // This is the only section that gets categoryHeightState, which the spacer
                    // below reads as well.
                    val section = PhotoSelectionItem(
                        this.screen,
                        this.state,
                        element,
                        this.categoryHeightState
                    )
                    item.item(
                        key = FilterMenu.Age,
                        contentType = "BodyMeasurementsItem",
                        itemContent = a_2(true, 1720569661, section)
                    )
                }
                else -> {}
            }
        }
        val section = HeightDiffSpacerItem(
            this.bottomSpacerHeightState,
            this.categoryHeightState
        )
        // The spacer is added after the loop, so it is always the last item, even when the menu
        // list is empty.
        item.item(
            key = "bottom Spacer",
            contentType = "Spacer",
            itemContent = a_2(true, -669823644, section)
        )
        return Unit
    }
}
