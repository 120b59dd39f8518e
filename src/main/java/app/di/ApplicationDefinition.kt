/*
 * One class serves two definitions, chosen by the selector given at construction. Selector 0
 * builds a MainViewModel from three scope dependencies, and any other value builds a
 * PageEventHandler around the RootApplication.
 */
package app.di

import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import app.main.tracking.MainViewModel
import app.navigation2.PageEventHandler
import kr.co.quavorix.brandi_app.RootApplication
import u10.ParametersHolder
import x10.Scope

class ApplicationDefinition(val selector: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any {
    val scope = p1 as Scope
    // This cast only checks the argument's type; neither branch reads the holder.
    p2 as ParametersHolder
    return when (selector) {
      0 -> MainViewModel(
          shopApi = scope.get<ShopApi>(),
          deliveryApi = scope.get<DeliveryApi>(),
          requestFactory = scope.get<RequestFactory>(),
        )

      else -> PageEventHandler(scope.get<RootApplication>())
    }
  }

}
