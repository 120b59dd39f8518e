package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ShopApi comes from the scope; the caller passes the Boolean ("IS_QUICK_MENU_CLICKED" argument).
 */
class SoldOutFactory : (Scope, ParametersHolder) -> SoldOutViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SoldOutViewModel {
        val shopApi = scope.get<ShopApi>()
        val editing = parameters.get<Boolean>()
        return SoldOutViewModel(shopApi, editing)
    }
}
