package app.dialog.filter

import app.compose.filter.FilterSection
import app.filter.Filter
import kotlinx.coroutines.CoroutineScope
import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Builds the sheet content: each optional section appears only if its type is in the list, while
 * Price and its divider are always added last.
 */
class FilterContentLazyList(
    private val `$filterSectionList`: List<NudgeType>,
    private val `$bottomFilterViewModel`: BottomFilterScreen,
    private val `$state`: FilterState,
    private val `$line`: ResetLevel,
    private val `$filter`: Filter,
    private val `$isSellerParent`: Boolean,
    private val `$sellerName`: String,
    private val `$scope`: CoroutineScope,
    private val `$viewModel`: FilterRepositoryHolder,
    private val `$sellerList`: List<*>,
    private val `$isLogin`: Boolean
) : Function1<Any, Any> {
    override fun invoke(LazyColumn: Any): Any {
        val `$this$LazyColumn` = LazyColumn as LazyListScope
        // ProductType and Category each pass an UndoBox key before their own section.
        if (`$filterSectionList`.contains(NudgeType.ProductType)) {
            g0.h0_2.a(
                `$this$LazyColumn`,
                "${NudgeType.ProductType} UndoBox",
                composableLambdaInstance(true, -517169690, RootCategoryItem(`$filter`, `$state`, `$bottomFilterViewModel`, `$line`)),
                2
            )
            FilterSection(
                `$this$LazyColumn`,
                NudgeType.ProductType,
                null,
                false,
                null,
                composableLambdaInstance(true, 56514070, CategoryFilterContent(`$bottomFilterViewModel`, `$state`)),
                14
            )
        }

        if (`$filterSectionList`.contains(NudgeType.Category)) {
            g0.h0_2.a(
                `$this$LazyColumn`,
                "${NudgeType.Category} UndoBox",
                composableLambdaInstance(true, -1171055089, ParentCategoryItem(`$filter`, `$state`, `$bottomFilterViewModel`, `$line`)),
                2
            )
            // The title stays empty without a parent category; a parent named Tops gives " >
            // Tops".
            var categoryTitle = ""
            if (`$state`.selectParentCategory(`$bottomFilterViewModel`) != null) {
                val parentCategory = `$state`.selectParentCategory(`$bottomFilterViewModel`)
                categoryTitle = " > " + parentCategory?.name
            }

            FilterSection(
                `$this$LazyColumn`,
                NudgeType.Category,
                categoryTitle,
                false,
                null,
                composableLambdaInstance(true, 383224383, CategoryOptionsContent(`$bottomFilterViewModel`, `$state`, `$isSellerParent`, `$sellerName`, `$scope`, `$viewModel`)),
                12
            )
        }

        if (`$filterSectionList`.contains(NudgeType.Option)) {
            FilterSection(
                `$this$LazyColumn`,
                NudgeType.Option,
                null,
                false,
                null,
                composableLambdaInstance(true, 1115399838, OptionsContent(`$bottomFilterViewModel`, `$state`, `$sellerList`, `$isSellerParent`, `$sellerName`, `$scope`, `$viewModel`, `$isLogin`)),
                14
            )
        }

        if (`$filterSectionList`.contains(NudgeType.Color)) {
            // Color, Style and Age pass true only when something is selected, and reselectFilter
            // as the handler; the other sections pass false and null.
            FilterSection(
                `$this$LazyColumn`,
                NudgeType.Color,
                null,
                `$state`.selectColorList(`$bottomFilterViewModel`).isNotEmpty(),
                `$bottomFilterViewModel`::reselectFilter,
                composableLambdaInstance(true, 1847575293, ColorFilterContent(`$bottomFilterViewModel`, `$state`)),
                2
            )
        }

        if (`$filterSectionList`.contains(NudgeType.Style)) {
            FilterSection(
                `$this$LazyColumn`,
                NudgeType.Style,
                null,
                `$state`.selectStyleList(`$bottomFilterViewModel`).isNotEmpty(),
                `$bottomFilterViewModel`::reselectFilter,
                composableLambdaInstance(true, -1715216548, StyleFilterContent(`$bottomFilterViewModel`, `$state`)),
                2
            )
        }

        if (`$filterSectionList`.contains(NudgeType.Age)) {
            FilterSection(
                `$this$LazyColumn`,
                NudgeType.Age,
                null,
                `$state`.selectAgeList(`$bottomFilterViewModel`).isNotEmpty(),
                `$bottomFilterViewModel`::reselectFilter,
                composableLambdaInstance(true, -983041093, AgeFilterContent(`$bottomFilterViewModel`, `$state`)),
                2
            )
        }

        // Price is added unconditionally, unlike the sections above.
        FilterSection(
            `$this$LazyColumn`,
            NudgeType.Price,
            null,
            false,
            null,
            composableLambdaInstance(true, 1656463697, PriceFilterContent(`$viewModel`, `$bottomFilterViewModel`, `$state`)),
            14
        )
        // The Divider suffix keeps this key apart from the Price UndoBox pattern used by other
        // sections.
        g0.h0_2.a(
            `$this$LazyColumn`,
            "${NudgeType.Price} Divider",
            composableLambdaInstance(true, 41577761, PriceBarItem(`$bottomFilterViewModel`, `$state`)),
            2
        )
        return Unit
    }
}
