/*
 * Picks which products to request from the cart in the user meta data: the child products of the
 * first cart product id, or all products when the cart has no ids.
 */
package app.search.result

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel
import brandi.response.UserMetaData

internal suspend fun SearchResultViewModel.requestEmptyProductList() {

    // collectLatest cancels handling of an earlier emission when a newer one arrives, and a
    // success with null data or cart requests nothing.
    shopApi.fetchUserMetaData().catchFlow().filteredFlow().collectLatest { result ->
        when (result) {
            is Result.Success -> (result.data as UserMetaData?)?.data?.cart?.let { cart ->
                if (cart.productIds.isNotEmpty()) {
                    cart.productIds.firstOrNull()?.let { prodId ->
                        requestChildProducts(prodId)
                    }
                } else {
                    requestAllProducts()
                }
            }

            is Result.Error -> {
                // On error, visibility is switched off.
                onVisibilityChanged(false)
            }
        }
    }
}
