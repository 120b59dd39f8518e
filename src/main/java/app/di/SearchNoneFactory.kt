package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class SearchNoneFactory : (Scope, ParametersHolder) -> SearchViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchViewModel {
        val shopApi = scope.get<ShopApi>()
        return SearchViewModel(shopApi)
    }
}
