/*
 * Builds an OrderCouponSubViewModel whose only dependency is the scope's DeliveryApi; parameters
 * passed at resolution are ignored.
 */
package app.di

import api2.DeliveryApi
import app.order2.OrderCouponSubViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderCouponSubViewModelDefinition : (Scope, ParametersHolder) -> OrderCouponSubViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCouponSubViewModel {
        val deliveryApi = scope.get<DeliveryApi>()
        return OrderCouponSubViewModel(deliveryApi)
    }
}
