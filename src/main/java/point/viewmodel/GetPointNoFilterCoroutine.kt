/*
 * Fetches the unfiltered point summary, with errors passed through handleFlowErrors. A success
 * with a null payload is skipped, and error results are dropped here.
 */
package point.viewmodel

import app.model.Result
import app.base.ui.BaseViewModel
import kotlinx.coroutines.flow.collectLatest
import brandi.response.PointData

suspend fun getPointNoFilterCoroutine(viewModel: PointListViewModel) {
    viewModel.filteredFlow(
        BaseViewModel.handleFlowErrors(
            viewModel.deliveryApi.getPointNoFilter(),
            viewModel,
        ),
    ).collectLatest {
        when (it) {
            is Result.Success<*> -> {
                (it.data as PointData?)?.let { pointData ->
                    viewModel.pointData.value = pointData
                    viewModel.pointLiveData.value = pointData.data.point
                    // Runs only after both pointData and pointLiveData hold the new values.
                    viewModel.pointUpdateHandler()
                }
            }
            is Result.Error -> { }
        }
    }
}
