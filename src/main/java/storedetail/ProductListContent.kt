/*
 * Builds the lazy-list item content that draws one product row per index inside a content box,
 * passing that row with the keyword, screen and filter holder to ProductCardListLambda.
 */
package storedetail

import androidx.compose.runtime.Composable
import app.base.ui.showContentBox
import brandi.response.ProductListData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.currentComposer
import app.base.list.FilterRepositoryHolder

/**
 * products[index] throws when the index is past the outer list, so the item count must equal
 * products.size.
 */
fun ProductListContent(
    products: ArrayList<List<ProductListData.ProductDataBean>>,
    keyword: String,
    screen: StoreDetailScreen,
    listState: FilterRepositoryHolder,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val rowProducts = products[index]
    showContentBox {
        ProductCardListLambda(
            rowProducts,
            index,
            keyword,
            screen,
            listState,
        ).invoke(currentComposer, 0)
    }
}
