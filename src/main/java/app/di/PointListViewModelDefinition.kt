package app.di

import api2.DeliveryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import point.viewmodel.PointListViewModel

/**
 * Builds PointListViewModel from the scope's DeliveryApi. Call-site parameters are ignored.
 */
class PointListViewModelDefinition : Function2<Scope, ParametersHolder, PointListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PointListViewModel =
        PointListViewModel(
            deliveryApi = scope.get<DeliveryApi>()
        )
}
