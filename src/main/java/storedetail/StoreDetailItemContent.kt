/*
 * Renders the store detail filter bar. It takes the filters from sellersHolder.filters for
 * viewModel and shows a FilterTab with a divider, options from createShopDetailFilters, and
 * StoreDetailFilterContent as its body.
 */
package storedetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import component.FilterTab

class StoreDetailItemContent(
    val viewModel: StoreDetailPageModel,
    val sellersHolder: StoreDetailUiState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val filters = sellersHolder.filters.get(viewModel)

        FilterTab(
            dividerVisible = true,
            filtersProvider = ::createShopDetailFilters,
        ) {
            StoreDetailFilterContent(viewModel, filters)()
        }
    }
}
