/*
 * Builds a DetailViewModel from the DeliveryApi held by the scope; any parameters the caller
 * passes are ignored.
 */
package app.di

import api2.DeliveryApi
import app.delivery.DetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DetailViewModelDefinition : (Scope, ParametersHolder) -> DetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailViewModel {
        val deliveryApi = scope.get<DeliveryApi>()
        return DetailViewModel(deliveryApi)
    }
}
