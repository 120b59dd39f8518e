package app.di

import brandi.response.BookMarkRoute
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storeinfo.ProductInfoViewModel

/**
 * The store info screen's view model takes the store its fragment was opened with (see
 * storeinfo.ProductInfoParameters); a missing "seller" argument is passed on as null.
 */
class StoreInfoFactory : (Scope, ParametersHolder) -> ProductInfoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductInfoViewModel {
        val seller = parameters.values.firstOrNull() as BookMarkRoute.Seller?
        return ProductInfoViewModel(seller)
    }
}
