/*
 * Requests verification data for a token and a set of query parameters and runs the flow through
 * two view-model filters in turn. It publishes each success as a pair of the data and the same
 * token, so the token travels with its result.
 */
package app.sns.callbacks

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.VerificationData
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.config_frag.ProfileEditViewModel

internal class GetUsersVerificationCoroutine(
    private val viewModel: ProfileEditViewModel,
    private val token: String,
    private val requestParams: SearchQueryBuilder
) {
  suspend fun run() {
    val api = viewModel.getAccountApi()
    val params = requestParams.hashMap
    val flow = api.getUsersVerification(token, params)
    // handleFlowErrors is applied first, and its output then goes through filteredFlow.
    val filtered = viewModel.handleFlowErrors(flow, viewModel)
    viewModel.filteredFlow(filtered).collectLatest(GetUsersVerificationResultHandler(token, viewModel)::handle)
  }

  private class GetUsersVerificationResultHandler(
      private val token: String,
      private val viewModel: ProfileEditViewModel
  ) {
    suspend fun handle(result: Result<*>) {
      when (result) {
        is Result.Success -> {
          // The handler accepts Result<*>, so the payload is cast here; any other data type throws
          // ClassCastException.
          val data = result.data as VerificationData
          viewModel.getVerificationLiveData().setValue(Pair(data, token))
        }
        is Result.Error -> viewModel.handleError(result, "getUsersVerification")
      }
    }
  }
}
