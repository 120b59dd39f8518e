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
        val title = parameters.get<String>()
        val checked = parameters.get<Boolean>()
        val shopApi = scope.get<ShopApi>()
        return DeliveryViewModel(title, checked, shopApi)
    }
}
