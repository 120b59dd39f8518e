/*
 * Builds an OrderCancelSelectViewModel whose only dependency, the DeliveryApi, comes from the Koin
 * scope; the holder goes unread.
 */
package app.di

import api2.DeliveryApi
import app.order.actions.OrderCancelSelectViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CouponViewModelFactory : Function2<Scope, ParametersHolder, OrderCancelSelectViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): OrderCancelSelectViewModel =
    OrderCancelSelectViewModel(
      scope.get<DeliveryApi>()
    )
}
