package app.di

import api2.ListApi
import app.cart.ui.PbOrderViewModel
import brandi.response.CouponShopProductsDetailData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the product and the order sequence. The ListApi comes from the scope.
 */
class PbOrderViewModelFactory : (Scope, ParametersHolder) -> PbOrderViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PbOrderViewModel {
        val route = parameters.get<CouponShopProductsDetailData.DataBean>()
        val orderSeq = parameters.get<Int>()
        val listApi = scope.get<ListApi>()
        return PbOrderViewModel(route, orderSeq, listApi)
    }
}
