/*
 * Koin definition that assembles MainViewModel from six services, each resolved by type from the
 * scope; one is a PaybackComponent, which RootApplicationSingleDefinition can build. Caller
 * parameters are not read.
 */
package app.di

import api2.DeliveryApi
import api2.ListApi
import api2.RequestFactory
import api2.ShopApi
import app.data.DatabaseRepository
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import analytics.payback.PaybackComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PageViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    /**
     * If any of the six is missing from the scope, resolution throws before the view model is
     * created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel = MainViewModel(
        databaseRepository = scope.get<DatabaseRepository>(),
        api = scope.get<ShopApi>(),
        deliveryApi = scope.get<DeliveryApi>(),
        requestFactory = scope.get<RequestFactory>(),
        listApi = scope.get<ListApi>(),
        paybackComponent = scope.get<PaybackComponent>()
    )
}
