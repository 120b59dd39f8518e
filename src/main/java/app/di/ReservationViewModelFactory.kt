/*
 * Builds a PaymentCompleteViewModel from two scope dependencies passed by position, DeliveryApi
 * first and RequestFactory second, so this order must match the constructor.
 */
package app.di

import api2.DeliveryApi
import api2.RequestFactory
import app.paymentcomplete.PaymentCompleteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ReservationViewModelFactory : Function2<Scope, ParametersHolder, PaymentCompleteViewModel> {
  override fun invoke(scope: Scope, holder: ParametersHolder): PaymentCompleteViewModel =
    PaymentCompleteViewModel(
      scope.get<DeliveryApi>(),
      scope.get<RequestFactory>()
    )
}
