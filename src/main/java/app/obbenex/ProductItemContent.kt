/*
 * Draws one row of a seller's products in a three-column FixedGrid. It hands the row, its index,
 * the seller, the screen and the list holder to ProductList, then invokes ProductList with the
 * current composer.
 */
package app.obbenex

import androidx.compose.runtime.Composable
import app.base.ui.showContentBox as FixedGrid
import androidx.compose.runtime.currentComposer
import brandi.response.ProductListData
import app.base.list.FilterRepositoryHolder
import brandi.response.BookMarkRoute.Seller

@Composable
fun ProductItemContent(
    chunkedList : ArrayList<out List<Any?>>,
    index: Int,
    sellerListItem: Seller,
    viewModel : ObbeNexScreen,
    listScope: FilterRepositoryHolder,
) {
    // An index outside chunkedList throws here. Because of erasure, the unchecked cast below
    // cannot fail itself; an error comes only later, if a row holds elements that are not
    // ProductDataBean.
    chunkedList[index]
        .let { sellerdata ->
            FixedGrid(columns = 3) {
                // ProductList draws the row's products with the composer it is handed.
                @Suppress("UNCHECKED_CAST")
                ProductList(
                    sellerdata as List<ProductListData.ProductDataBean>,
                    index,
                    sellerListItem,
                    viewModel, listScope
                ).invoke(currentComposer, 0)
            }
        }
}
