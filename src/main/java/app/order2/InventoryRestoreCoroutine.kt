/*
 * Sends an inventory-restore request for one order code through the view model's filtered flow.
 * The results are collected without being acted on.
 */
package app.order2

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

class InventoryRestoreCoroutine(
  val viewModel: OrderViewModel,
  val orderCode: String
) {

  suspend fun invoke() {
    viewModel.filteredFlow(viewModel.deliveryApi.putCheckoutInventoryRestore(orderCode))
      .collectLatest { result -> InventoryRestoreCollector().emit(result as Result<*>) }
  }

  class InventoryRestoreCollector {

    suspend fun emit(result: Result<*>) {
      when (result) {
        is Result.Success<*> -> {
          // no-op
        }
        is Result.Error -> {
          // no-op
        }
      }
    }
  }
}
