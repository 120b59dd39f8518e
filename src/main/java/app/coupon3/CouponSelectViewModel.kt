package app.coupon3

import app.base.ui.PagedListState
import app.tabs.TabViewModel
import brandi.response.ProductPage

/**
 * View model of the order sheet's product coupon sheet (CouponBottomSheetFragment). Koin builds it
 * with the product whose coupon is being chosen and the coupons already chosen per product.
 * couponState.products is what the sheet hands back under "productsBean" with the chosen coupon.
 */
class CouponSelectViewModel(
    val product: ProductPage.CartData.CartProductGroup.CartProduct,
    val useCouponMap: HashMap<Any?, Any?>,
) : TabViewModel() {

    class CouponState(
        val products: PagedListState<ProductPage.CartData.CartProductGroup.CartProduct>,
    )

    val couponState = CouponState(createListState(listOf(product)))
}
