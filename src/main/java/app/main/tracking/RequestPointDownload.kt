/*
 * Posts the given point key and sets visibleState to true on success. Errors go to the shared
 * server-data handler.
 */
package app.main.tracking

import app.base.ui.BaseViewModel
import app.model.Result
import kotlinx.coroutines.flow.collectLatest

class RequestPointDownload(
    private val viewModel: NoScreenRequestViewModel,
    private val pointKey: String
) {
    suspend operator fun invoke() {
        viewModel.productDetailRepository.postCouponsPoint(pointKey).run {
            // handleFlowErrors wraps the flow before filtering, as in the coupon download.
            viewModel.filteredFlow(BaseViewModel.handleFlowErrors(this, viewModel)).collectLatest {
                when (it) {
                    is Result.Success<*> -> {
                        viewModel.visibleState.value = true
                    }
                    is Result.Error -> {
                        viewModel.handleServerData(it, "requestPointDownload")
                    }
                }
            }
        }
    }
}
