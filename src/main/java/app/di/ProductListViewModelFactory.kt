package app.di

import app.coupon3.CouponSelectViewModel
import brandi.response.ProductPage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin `viewModel` definition for [CouponSelectViewModel]; both arguments are
 * taken by position from the definition parameters.
 */
internal class ProductListViewModelFactory : (Scope, ParametersHolder) -> CouponSelectViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponSelectViewModel {
        // Needs a CartProduct at index 0 and a HashMap at index 1. Fewer values or other types
        // throw.
        val values = params.values
        return CouponSelectViewModel(
            values[0] as ProductPage.CartData.CartProductGroup.CartProduct,
            values[1] as HashMap<Any?, Any?>,
        )
    }
}
