/*
 * Builds a DeliveryWriteViewModel for Koin from one Boolean passed by the caller and the
 * DeliveryApi registered in the resolving scope.
 */
package app.di

import api2.DeliveryApi
import app.delivery.order.DeliveryWriteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BooleanParamViewModelDefinition :
    Function2<Scope, ParametersHolder, DeliveryWriteViewModel> {
    /**
     * Throws if the caller passes no Boolean parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeliveryWriteViewModel =
        DeliveryWriteViewModel(
            parameters.get<Boolean>(),
            scope.get<DeliveryApi>()
        )
}
