/*
 * Builds an OrderViewModel around the ListApi taken from the scope; the holder is unused.
 */
package app.di

import api2.ListApi
import order.OrderViewModel
import u10.ParametersHolder
import x10.Scope

class OrderViewModelFactory : Function2<Scope, ParametersHolder, OrderViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): OrderViewModel =
    OrderViewModel(
      listApi = scope.get<ListApi>()
    )
}
