package app.di

import app.ui.action2.CouponShopMainViewModel
import app.usecase.ApiListUseCase
import brandi.response.CouponShopBrandsData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The brands use case comes from the scope.
 */
class CouponShopMainViewModelFactory : (Scope, ParametersHolder) -> CouponShopMainViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponShopMainViewModel {
        val brandsUseCase = scope.get<ApiListUseCase<CouponShopBrandsData>>()
        return CouponShopMainViewModel(brandsUseCase)
    }
}
