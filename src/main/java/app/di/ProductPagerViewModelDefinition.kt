package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ProductPagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductPagerViewModelDefinition : (Scope, ParametersHolder) -> ProductPagerViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductPagerViewModel {
        val arg0 = scope.get<ShopApi>()
        return ProductPagerViewModel(arg0)
    }
}
