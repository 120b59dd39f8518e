/*
 * Renders one lazy-list row. It takes items[index] as that row's product list and hands it, with
 * the page and selection indices, to ProductListWithTotal inside showContentBox.
 */
package app.product.tab

import app.base.list.FilterRepositoryHolder
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.ui.showContentBox
import brandi.response.ProductListData

internal class SecondCategoryItemContent(
        private val items: ArrayList<*>,
        private val host: PagerTodayCategoryScreen,
        private val state: ProductListState,
        private val pageIndex: Int,
        private val selectedIndex: Int,
        private val scope: FilterRepositoryHolder
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(args: LazyItemScope, index: Int) {
        // The cast only checks List, since generics are erased. A bad element type fails later,
        // when the beans are read. An index past the end throws.
        val categoryList = items[index] as List<ProductListData.ProductDataBean>
        showContentBox(
            content = ProductListWithTotal(categoryList, host, state, pageIndex, selectedIndex, index, scope) as @Composable () -> Unit
        )
    }
}
