/*
 * Draws one row of products. The entry at index is cast to a list and passed with its index to
 * ProductSectionContent inside showContentBox.
 */
package app.category.ui

import androidx.compose.runtime.Composable
import app.base.list.FilterRepositoryHolder
import app.base.ui.showContentBox
import app.filter.ProductFilter

@Composable
fun ProductSectionItem(
    list: ArrayList<*>,
    index: Int,
    viewModel: CategoryListScreen,
    state: CategoryState,
    productFilter: ProductFilter?,
    callbacks: FilterRepositoryHolder
) {
    // The cast throws if the entry is not a list.
    val item = list[index] as List<*>
    showContentBox {
        ProductSectionContent(item, viewModel, state, index, productFilter, callbacks)
    }
}
