package app.obbenex

import androidx.compose.runtime.Composable
import app.base.ui.FixedGrid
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
    // Renders the chunk at index as one row in a three-column grid, matching the chunk size of
    // three used in StoreListBuilder.
    chunkedList[index]
        .let { sellerdata ->
            FixedGrid(columns = 3) {
                ProductList(
                    sellerdata,
                    index,
                    sellerListItem,
                    viewModel, listScope
                )
            }
        }
}
