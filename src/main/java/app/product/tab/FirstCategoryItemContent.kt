package app.product.tab

import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.ui.showContentBox
import brandi.response.ProductListData

/**
 * Renders the product row at index through ProductListContent. items[index] throws if the list is shorter than the
 * lazy item count.
 */
internal class FirstCategoryItemContent(
        private val items: ArrayList<*>,
        private val host: PagerTodayCategoryScreen,
        private val state: ProductListState,
        private val selectedIndex: Int,
        private val scope: FilterRepositoryHolder
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(args: LazyItemScope, index: Int) {
        val categoryList = items[index] as List<ProductListData.ProductDataBean>
        showContentBox(
            content = ProductListContent(categoryList, host, state, selectedIndex, index, scope) as @Composable () -> Unit
        )
    }
}
