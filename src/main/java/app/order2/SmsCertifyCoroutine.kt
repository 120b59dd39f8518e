/*
 * Asks for an SMS certification code to be sent to a phone number and reports the outcome to
 * OrderViewModel. It posts true to smsCertifyLiveData on success and forwards errors to
 * handleResultError tagged getSmsCertify.
 */
package app.order2

import app.base.ui.BaseViewModel
import flow.FlowUtils
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import model.Result

class SmsCertifyCoroutine(val viewModel: OrderViewModel, val phoneNumber: String) {

  suspend fun invoke() {
    FlowUtils.collectLatest(
      viewModel.filteredFlow(BaseViewModel.catchFlow(viewModel.accountApi.getSmsCertify(phoneNumber), viewModel))
    ) { result: Result -> SmsCertifyCollector(viewModel).emit(result) }
  }

  class SmsCertifyCollector(val viewModel: OrderViewModel) {

    suspend fun emit(result: Result) {
      when (result) {
        is Result.Success -> viewModel.smsCertifyLiveData.j(true)
        is Result.Error -> viewModel.handleResultError(result, "getSmsCertify")
      }
    }
  }
}
