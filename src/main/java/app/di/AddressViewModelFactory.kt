/*
 * Returns a new CancelPriceState on each call and reads neither the scope nor the holder.
 */
package app.di

import app.order.actions.CancelPriceState
import u10.ParametersHolder
import x10.Scope

class AddressViewModelFactory : Function2<Scope, ParametersHolder, CancelPriceState> {
  override fun invoke(scope: Scope, holder: ParametersHolder): CancelPriceState =
    CancelPriceState()
}
