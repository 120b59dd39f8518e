package app.di

import api2.DeliveryApi
import app.order2.OrderCouponSubViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * Needs only the delivery API from the scope. Caller parameters are ignored.
 */
class OrderCouponSubViewModelDefinition : (Scope, ParametersHolder) -> OrderCouponSubViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OrderCouponSubViewModel {
        val arg0 = scope.get<DeliveryApi>()
        return OrderCouponSubViewModel(arg0)
    }
}
