/*
 * Renders one row of the product grid: it takes the product list at a row index and draws each
 * product as a ProductItem inside a content box. Each product is converted into a log model that
 * carries its overall position and the current filter value. It is then paired with the screen's
 * breadcrumb tracker data and the shared list state.
 */
package newproduct

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.ui.showContentBox
import app.mapper.toProductModelFromSummary
import app.product3.ProductItem
import app.product3.ProductTag
import app.base.list.FilterRepositoryHolder
import brandi.response.ProductListData

class ProductGroupItem(
    private val items: ArrayList<List<ProductListData.ProductDataBean>>,
    private val model: NewProductScreen,
    private val productFilter: FilterRepositoryHolder,
) {
    @Composable
    fun Content(
        scope: LazyItemScope,
        index: Int,
    ) {
        val products = items[index]

        showContentBox {
            products.forEachIndexed { column, source ->
                // Each row holds two products.
                val position = index * 2 + column
                source.toProductModelFromSummary().apply {
                    this.index = position
                    // The log model keeps the resolved filter value, while its title, subtitle and
                    // maxLength are cleared.
                    state = model.viewModelBase.state.productFilter.resolveValue(model)
                    title = null
                    subtitle = null
                    maxLength = null
                }.let { target ->
                    val key = "product${index}"
                    ProductItem(
                        index = position,
                        columnKey = key,
                        imageIndex = column,
                        productData = source,
                        tracker = model.buildTrackerData(),
                        listState = productFilter.listState,
                        listLogInfo = target,
                        countType = when {
                            // Today delivery and overseas delivery both show the same TodayTag.
                            source.isTodayDelivery || source.isOverseasDelivery -> ProductTag.TodayTag
                            else -> ProductTag.None
                        },
                    )
                }
            }
        }

    }
}
