package app.di

import android.os.Bundle
import api2.ShopApi
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The fragment passes its arguments Bundle (possibly null); the search query is read from its
 * "query" entry, "" when absent. The ShopApi comes from the scope.
 */
class SearchResultFactory : (Scope, ParametersHolder) -> SearchResultViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResultViewModel {
        val query = parameters.getOrNull<Bundle>()?.getString("query") ?: ""
        val shopApi = scope.get<ShopApi>()
        return SearchResultViewModel(query, shopApi)
    }
}
