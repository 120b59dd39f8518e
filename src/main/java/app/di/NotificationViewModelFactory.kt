/*
 * Builds a DeliveryViewModel from a String id and a Boolean seller flag taken from the holder,
 * plus the scope's ShopApi.
 */
package app.di

import api2.ShopApi
import storedetail.DeliveryViewModel
import u10.ParametersHolder
import x10.Scope

class NotificationViewModelFactory : Function2<Scope, ParametersHolder, DeliveryViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): DeliveryViewModel =
    DeliveryViewModel(
      id = holder.get<String>(),
      seller = holder.get<Boolean>(),
      shopApi = scope.get<ShopApi>()
    )
}
