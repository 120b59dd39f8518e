/*
 * Fills a lazy column with the bottom filter's sections, in a fixed order: ProductType, Category,
 * Option, Color, Style and Age. Each of these appears only when filterSectionList contains its
 * type. The Price section and the item after it are always added. Every section gets its content
 * from a content object built over the same screen and FilterState, so they all read one shared
 * state. Each content object is wrapped by c1.a_2 with a fixed int before it is handed over.
 */
package app.dialog.filter

import app.compose.filter.FilterSection
import app.filter.Filter
import kotlinx.coroutines.CoroutineScope
import lazylist.FilterRepositoryHolder
import lazylist.LazyColumnScope

/**
 * The captured values are only passed on to the section contents; this class keeps no state of its
 * own besides them.
 */
class FilterContentLazyList(
    private val `$filterSectionList`: List<FilterSectionType>,
    private val `$bottomFilterViewModel`: BottomFilterScreen,
    private val `$state`: FilterState,
    private val `$line`: Line,
    private val `$filter`: Filter,
    private val `$isSellerParent`: Boolean,
    private val `$sellerName`: String,
    private val `$scope`: CoroutineScope,
    private val `$viewModel`: FilterRepositoryHolder,
    private val `$sellerList`: List<*>,
    private val `$isLogin`: Boolean
) : Function1<Any, Any> {
    override fun invoke(LazyColumn: Any): Any {
        // The argument must be a LazyColumnScope, otherwise the cast throws ClassCastException.
        val `$this$LazyColumn` = LazyColumn as LazyColumnScope
        if (`$filterSectionList`.contains(FilterSectionType.ProductType)) {
            // Before the section itself, ProductType and Category each get an extra item keyed by
            // the enum's string plus " UndoBox". That keeps their keys apart from other items in
            // the column.
            g0.h0_2.a(
                `$this$LazyColumn`,
                "${FilterSectionType.ProductType} UndoBox",
                c1.a_2(true, -517169690, RootCategoryItem(`$filter`, `$state`, `$bottomFilterViewModel`, `$line`)),
                2
            )
            FilterSection(
                `$this$LazyColumn`,
                FilterSectionType.ProductType,
                null,
                false,
                null,
                c1.a_2(true, 56514070, CategoryFilterContent(`$bottomFilterViewModel`, `$state`)),
                14
            )
        }

        if (`$filterSectionList`.contains(FilterSectionType.Category)) {
            g0.h0_2.a(
                `$this$LazyColumn`,
                "${FilterSectionType.Category} UndoBox",
                c1.a_2(true, -1171055089, ParentCategoryItem(`$filter`, `$state`, `$bottomFilterViewModel`, `$line`)),
                2
            )
            // The Category header suffix stays empty unless a parent category is selected. For
            // example, a selected parent named "Tops" gives the title " > Tops".
            var categoryTitle = ""
            if (`$state`.selectParentCategory(`$bottomFilterViewModel`) != null) {
                val parentCategory = `$state`.selectParentCategory(`$bottomFilterViewModel`)
                categoryTitle = " > " + parentCategory?.name
            }

            FilterSection(
                `$this$LazyColumn`,
                FilterSectionType.Category,
                categoryTitle,
                false,
                null,
                c1.a_2(true, 383224383, CategoryOptionsContent(`$bottomFilterViewModel`, `$state`, `$isSellerParent`, `$sellerName`, `$scope`, `$viewModel`)),
                12
            )
        }

        if (`$filterSectionList`.contains(FilterSectionType.Option)) {
            FilterSection(
                `$this$LazyColumn`,
                FilterSectionType.Option,
                null,
                false,
                null,
                c1.a_2(true, 1115399838, OptionsContent(`$bottomFilterViewModel`, `$state`, `$sellerList`, `$isSellerParent`, `$sellerName`, `$scope`, `$viewModel`, `$isLogin`)),
                14
            )
        }

        if (`$filterSectionList`.contains(FilterSectionType.Color)) {
            // For Color, Style and Age, the flag is true only when at least one value of that kind
            // is selected, and reselectFilter is passed as the callback. The other sections pass
            // false and null instead.
            FilterSection(
                `$this$LazyColumn`,
                FilterSectionType.Color,
                null,
                `$state`.selectColorList(`$bottomFilterViewModel`).isNotEmpty(),
                `$bottomFilterViewModel`::reselectFilter,
                c1.a_2(true, 1847575293, ColorFilterContent(`$bottomFilterViewModel`, `$state`)),
                2
            )
        }

        if (`$filterSectionList`.contains(FilterSectionType.Style)) {
            FilterSection(
                `$this$LazyColumn`,
                FilterSectionType.Style,
                null,
                `$state`.selectStyleList(`$bottomFilterViewModel`).isNotEmpty(),
                `$bottomFilterViewModel`::reselectFilter,
                c1.a_2(true, -1715216548, StyleFilterContent(`$bottomFilterViewModel`, `$state`)),
                2
            )
        }

        if (`$filterSectionList`.contains(FilterSectionType.Age)) {
            FilterSection(
                `$this$LazyColumn`,
                FilterSectionType.Age,
                null,
                `$state`.selectAgeList(`$bottomFilterViewModel`).isNotEmpty(),
                `$bottomFilterViewModel`::reselectFilter,
                c1.a_2(true, -983041093, AgeFilterContent(`$bottomFilterViewModel`, `$state`)),
                2
            )
        }

        // Price is added without checking filterSectionList, so it appears even when the list is
        // empty.
        FilterSection(
            `$this$LazyColumn`,
            FilterSectionType.Price,
            null,
            false,
            null,
            c1.a_2(true, 1656463697, PriceFilterContent(`$viewModel`, `$bottomFilterViewModel`, `$state`)),
            14
        )
        // This item is keyed by the Price type plus " Divider" and always comes right after the
        // Price section.
        g0.h0_2.a(
            `$this$LazyColumn`,
            "${FilterSectionType.Price} Divider",
            c1.a_2(true, 41577761, PriceBarItem(`$bottomFilterViewModel`, `$state`)),
            2
        )
        return Unit
    }
}
