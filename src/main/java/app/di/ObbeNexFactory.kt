package app.di

import api2.ShopApi
import app.obbenex.StyleFilterData
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.store_newproduct.ObbeNexViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ShopApi comes from the scope; the caller passes the list type ("TYPE" argument).
 */
class ObbeNexFactory : (Scope, ParametersHolder) -> ObbeNexViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObbeNexViewModel {
        val shopApi = scope.get<ShopApi>()
        val listType = parameters.get<StyleFilterData>()
        return ObbeNexViewModel(shopApi, listType)
    }
}
