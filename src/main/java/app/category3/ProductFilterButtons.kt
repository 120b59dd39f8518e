package app.category3

import androidx.compose.runtime.Composable
import app.filter.ProductFilter
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.sortTitle

/**
 * The sort button of a product list's filter bar, labelled with the filter's current sort.
 */
@Composable
fun OrderFilterButton(productFilter: ProductFilter, onClick: () -> Unit) {
    SortButton(onClick = onClick, text = productFilter.sortTitle())
}

/**
 * The filter button of a product list's filter bar, with the number of applied filter choices on
 * its badge; no badge while nothing is applied.
 */
@Composable
fun DefaultSortButton(productFilter: ProductFilter, onClick: () -> Unit) {
    val count = productFilter.appliedCount()
    FilterCountButton(onClick = onClick, filterCount = if (count > 0) count.toString() else "")
}
