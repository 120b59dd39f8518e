package app.di

import analytics.payback.PaybackComponent
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.main.tracking.NoScreenRequestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the view model's four dependencies from the scope and none from parameters.
 */
class NoScreenRequestViewModelDefinition : Function2<Scope, ParametersHolder, NoScreenRequestViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): NoScreenRequestViewModel = NoScreenRequestViewModel(
        productListRepository = p1.get<ShopApi>(),
        productDetailRepository = p1.get<DeliveryApi>(),
        timerHandler = p1.get<RequestFactory>(),
        paybackComponent = p1.get<PaybackComponent>()
    )
}
