package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import api2.DeliveryApi
import app.model.Result
import brandi.response.ProductPage
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The member's cart as one list of products, sellers in cart order and each product before its
 * options, read through the cart request (DeliveryApi.getCart). An empty search recommends
 * products similar to the first of them, as it does with a guest's cart.
 */
fun SearchResultViewModel.getCartProducts(): Flow<Result<List<CartProduct>>> =
    getKoin().get<DeliveryApi>().getCart(HashMap()).map { result ->
        when (result) {
            is Result.Success<*> -> Result.Success(
                (result.data as ProductPage?)?.data?.sellers.orEmpty().mapNotNull { it.seller }.flatMap { it.allProducts }
            )
            else -> result as Result.Error
        }
    }
