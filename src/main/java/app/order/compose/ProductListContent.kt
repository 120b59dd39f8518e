/*
 * For each product, emits a spacer and a sticky header keyed by the product's position. When the
 * product has similar products, it also emits those products, grouped by columnCount, and then a
 * load-more indicator. Row keys join the prefix constant, the group index and the row index, so
 * keys stay unique across groups; for example, group 2, row 1 gives the prefix followed by "2_1".
 * A product whose similarProducts is null or empty gets only its spacer and header.
 */
package app.order.compose

import app.base.ui.chunked
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import app.base.list.FilterRepositoryHolder
import brandi.response.ProductListData

import kotlin.Unit

/*****
 * List: [(header, items), (header, items)...]의 형태
 * group별로 sticky header와 그에 해당하는 item 렌더링
 * :param products: product dto list
 * :param viewModel: product screen callbacks
 * :param listState: item list state
 */
@OptIn(ExperimentalFoundationApi::class)
class ProductListContent(
    private val products: List<ProductListData.ProductDataBean>,
    private val viewModel: SoldOutListComposeScreen,
    private val listState: FilterRepositoryHolder
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        products.forEachIndexed { index, product ->
            scope.item {
                // The group index is passed along so SpacerItem can style the first group's gap
                // differently.
                SpacerItem(index = index)
            }

            //각 번들을 stickyHeader와 하나의 row 단위로 렌더링
            scope.stickyHeader(
                key = "SoldOutHeader$index",
                content = {
                    SoldOutStickyHeader(
                        product = product,
                        index = index,
                        viewModel = viewModel,
                        listState = listState
                    )
                }
            )

            // 유사 상품을 columnCount개씩 묶어 row 단위로 렌더링
            product.similarProducts?.let {
                if (it.isNotEmpty()) {
                    // The result of chunked sets the number of lazy items. Each item receives the
                    // whole chunked result plus its rowIndex, and contentType 1 keeps these rows
                    // apart from other item kinds for reuse.
                    product.similarProducts?.let { similar -> chunked(viewModel.columnCount, similar) }?.let { row ->
                        scope.items(
                            count = row.size,
                            key = { rowIndex -> "${SoldOutListScreenConstants.SOLD_OUT_ITEM_KEY_PREFIX}${index}_${rowIndex}" },
                            contentType = { 1 }
                        ) { rowIndex ->
                            SoldOutItemsBuilder(
                                row = row,
                                viewModel = viewModel,
                                groupIndex = index,
                                rowIndex = rowIndex,
                                listState = listState
                            )
                        }
                    }
                    // One indicator is emitted after every group that has similar products, not
                    // just once at the end of the list.
                    scope.item {
                        SoldOutListComposables.LoadMoreIndicator()
                    }
                }
            }
        }
    }
}
