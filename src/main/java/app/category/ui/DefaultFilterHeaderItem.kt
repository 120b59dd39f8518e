/*
 * Shows the filter header without a divider. The leading default sort button opens the default
 * filter, and the trailing order button opens the order filter.
 */
package app.category.ui

import androidx.compose.runtime.Composable
import app.category3.DefaultSortButton
import app.category3.FilterTab
import app.category3.OrderFilterButton
import app.filter.ProductFilter

@Composable
fun DefaultFilterHeaderItem(
    viewModel: CategoryListScreen,
    productFilter: ProductFilter
) {
    FilterTab(
        showDivider = false,
        trailingContent = { OrderFilterButton(productFilter, OrderClickFunction(viewModel)) },
        leadingContent = { DefaultSortButton(productFilter, DefaultSortFunction(viewModel)) }
    )
}
