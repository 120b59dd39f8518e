/*
 * Requests verification of an SMS certification code for a phone number and routes each outcome
 * into OrderViewModel. Success data goes to certCodeLiveData, and errors go to handleResultError
 * tagged with the endpoint name.
 */
package app.order2

import androidx.lifecycle.p0_2
import app.base.ui.BaseViewModel
import flow.FlowUtils
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel
import model.Result
import text.TextFormatter

class CertCodeCoroutine(
  val viewModel: OrderViewModel,
  val phoneParts: String,
  val certCode: String
) {

  suspend fun invoke() {
    FlowUtils.collectLatest(
      viewModel.filteredFlow(
        BaseViewModel.catchFlow(
          viewModel.accountApi.getSmsCertifyPhoneNumberCertCode(TextFormatter.formatTemplate("-", phoneParts, ""), certCode),
          viewModel
        )
      )
    ) { result: Result -> CertCodeCollector(viewModel).emit(result) }
  }

  class CertCodeCollector(val viewModel: OrderViewModel) {

    suspend fun emit(result: Result) {
      when (result) {
        is Result.Success -> (viewModel.certCodeLiveData as p0_2<Any?>).j(result.data)
        is Result.Error -> viewModel.handleResultError(result, "getSmsCertifyPhoneNumberCertCode")
      }
    }
  }
}
