package app.di

import api2.ShopApi
import storedetail.DeliveryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationViewModelFactory : Function2<Scope, ParametersHolder, DeliveryViewModel> {
  /**
   * Expects a String id and a Boolean seller flag among the caller parameters.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): DeliveryViewModel =
    DeliveryViewModel(
      title = holder.get<String>(),
      checked = holder.get<Boolean>(),
      scope = scope.get<ShopApi>()
    )
}
