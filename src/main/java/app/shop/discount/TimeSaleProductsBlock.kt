/*
 * Renders one product row of the second section. It takes the chunk of products at the given row
 * index and shows it through DiscountItemsContent inside showContentBox.
 */
package app.shop.discount

import app.base.ui.showContentBox
import app.base.list.FilterRepositoryHolder
import brandi.response.ProductListData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class TimeSaleProductsBlock(
    private val productItems: ArrayList<List<ProductListData.ProductDataBean>>,
    private val screen: SpecialPriceScreen,
    private val callbacks: FilterRepositoryHolder
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // index must fall within productItems; it is safe because the lazy item count comes from
        // this same list.
        val productItem = productItems.get(index)
        showContentBox(
            content = DiscountItemsContent(productItem, index, screen, callbacks) as @Composable () -> Unit
        )
    }
}
