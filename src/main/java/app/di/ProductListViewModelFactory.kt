package app.di

import app.coupon3.CouponSelectViewModel
import brandi.response.ProductPage

/**
 * Koin `viewModel` definition for [CouponSelectViewModel]; both arguments are
 * taken by position from the definition parameters.
 */
internal class ProductListViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    override fun invoke(scope: x10.a_2, params: u10.a_2): Any {
        // Needs a CartProduct at index 0 and a HashMap at index 1. Fewer values or other types
        // throw.
        val values = params.a
        return CouponSelectViewModel(
            values[0] as ProductPage.CartData.CartProductGroup.CartProduct,
            values[1] as HashMap<Any?, Any?>,
        )
    }
}
