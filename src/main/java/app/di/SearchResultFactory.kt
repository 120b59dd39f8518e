package app.di

import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the search query ("query" argument). The ShopApi comes from the scope.
 */
class SearchResultFactory : (Scope, ParametersHolder) -> SearchResultViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResultViewModel {
        val arg0 = parameters.get<String>()
        val arg1 = scope.get<ShopApi>()
        return SearchResultViewModel(arg0, arg1)
    }
}
