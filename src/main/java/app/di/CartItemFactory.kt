package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import cart.CartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The three APIs come from the scope, in constructor order.
 */
class CartItemFactory : (Scope, ParametersHolder) -> CartViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CartViewModel {
        val arg0 = scope.get<RequestFactory>()
        val arg1 = scope.get<ShopApi>()
        val arg2 = scope.get<DeliveryApi>()
        return CartViewModel(arg0, arg1, arg2)
    }
}
