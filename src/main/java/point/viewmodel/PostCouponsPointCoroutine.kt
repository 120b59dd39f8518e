/*
 * Redeems a coupon code for points. On success it may start an unfiltered point load, calls
 * pointUpdateHandler when the payload is non-null and then sets postCouponsLiveData to a fixed
 * tag. Errors go to handleError.
 */
package point.viewmodel

import app.model.Result
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import brandi.response.PointCallBackData

suspend fun postCouponsPointCoroutine(viewModel: PointListViewModel, couponCode: String) {
    viewModel.filteredFlow(
        BaseViewModel.handleFlowErrors(
            viewModel.deliveryApi.postCouponsPoint(couponCode),
            viewModel,
        ),
    ).collectLatest {
        when (it) {
            is Result.Success<*> -> {
                if (!viewModel.isNoFilterLoaded()) {
                    // Launched as its own coroutine, so this collector goes on without waiting for
                    // the fetch.
                    viewModel.viewModelScope.launch { getPointNoFilterCoroutine(viewModel) }
                }
                (it.data as PointCallBackData?)?.let { _ ->
                    viewModel.pointUpdateHandler()
                }
                viewModel.postCouponsLiveData.value = "postCouponsPoint"
            }
            is Result.Error -> {
                viewModel.handleError(it, "postCouponsPoint")
            }
        }
    }
}
