/*
 * Koin definition that builds market.repository.ShopApi from eleven API clients plus the auth
 * session holder, all resolved from the scope. The arguments are positional, so their order must
 * match the constructor's.
 */
package app.di2

import market.repository.ShopApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TwelveDependencyServiceDefinition() : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope2: Scope, parametersHolder: ParametersHolder): Any {
        // The type built here is the imported market.repository.ShopApi. The api.ShopApi passed as
        // the ninth argument is a separate type that shares the simple name.
        return ShopApi(
            scope2.get<api.UserService>(),
            scope2.get<api.ProductApi>(),
            scope2.get<api.ProductInquiryApi>(),
            scope2.get<api.TrackerApi>(),
            scope2.get<api.RecommendApi2>(),
            scope2.get<api.MainProductApi>(),
            scope2.get<api.RecommendApi>(),
            scope2.get<api.ReviewApi>(),
            scope2.get<api.ShopApi>(),
            scope2.get<api.BookmarkApi>(),
            scope2.get<api.HomeApi>(),
            scope2.get<session.AuthSessionHolder>()
        )
    }
}
