package app.di

import api2.ShopApi
import storedetail.DeliveryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the seller id and the new-product flag ("sellerId", "isNewProductEnter"). The ShopApi
 * comes from the scope.
 */
class StoreDeliveryViewModelFactory : (Scope, ParametersHolder) -> DeliveryViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryViewModel {
        val arg0 = parameters.get<String>()
        val arg1 = parameters.get<Boolean>()
        val arg2 = scope.get<ShopApi>()
        return DeliveryViewModel(arg0, arg1, arg2)
    }
}
