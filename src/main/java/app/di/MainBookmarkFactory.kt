package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class MainBookmarkFactory : (Scope, ParametersHolder) -> MainBookmarkViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainBookmarkViewModel {
        val shopApi = scope.get<ShopApi>()
        return MainBookmarkViewModel(shopApi)
    }
}
