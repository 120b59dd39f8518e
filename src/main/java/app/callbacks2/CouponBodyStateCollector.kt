/*
 * Relays each NumberState it receives to the presenter's view model, wrapped as a MileagesChanged
 * action.
 */
package app.callbacks2

import app.main.tracking.NumberState
import kotlinx.coroutines.flow.FlowCollector

internal class CouponBodyStateCollector(private val presenter: CouponDetailContent) : FlowCollector<NumberState> {
  override suspend fun emit(value: NumberState) {
    presenter.viewModel.send(CustomerCenterActions.MileagesChanged(value))
  }
}
