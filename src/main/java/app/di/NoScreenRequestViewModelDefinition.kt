/*
 * Koin definition that builds a new NoScreenRequestViewModel on each invoke, passing every
 * dependency by named argument so each resolved type lands in a fixed constructor slot.
 */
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
    /**
     * The named arguments fix the mapping: ShopApi fills productListRepository, DeliveryApi fills
     * productDetailRepository, RequestFactory fills timerHandler and PaybackComponent fills
     * paybackComponent; any type that cannot be resolved makes scope.get throw first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoScreenRequestViewModel = NoScreenRequestViewModel(
        productListRepository = scope.get<ShopApi>(),
        productDetailRepository = scope.get<DeliveryApi>(),
        timerHandler = scope.get<RequestFactory>(),
        paybackComponent = scope.get<PaybackComponent>()
    )
}
