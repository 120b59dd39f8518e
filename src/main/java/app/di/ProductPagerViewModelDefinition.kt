/*
 * Builds a PagerViewModel whose only dependency is the scope's ShopApi; parameters given at
 * resolution are not read.
 */
package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.PagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductPagerViewModelDefinition : (Scope, ParametersHolder) -> PagerViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PagerViewModel {
        val shopApi = scope.get<ShopApi>()
        return PagerViewModel(shopApi)
    }
}
