package app.session2

import app.model.Result
import brandi.response.PayBackSellersResponse
import brandi.response.PbSellerInfoData
import logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector

class LoadDataStateCollector(
    val viewModel: PbSplashViewModel,
    val startTimeMillis: Long
) : FlowCollector<Result<PbSellerInfoData>> {
    override suspend fun emit(value: Result<PbSellerInfoData>) {
        when (value) {
            is Result.Success -> {
                // The result is stored even when null, before the active check.
                viewModel.updateValue(viewModel.uiState.pbSellerInfoData) { value.data?.data }
                val info = value.data?.data
                // A missing or inactive seller ends the chain here, so activation is never
                // fetched.
                if (info == null || !info.isActive) {
                    viewModel.postEffect { PbSplashEffect.NotActiveSeller }
                    return
                }
                val flow = viewModel.apiCall.fetchSellersActivation(viewModel.requestParam)
                viewModel.toResultFlow(viewModel.withProgress(flow))
                    .collect(ActivationDataCollector(viewModel, startTimeMillis))
            }
            is Result.Error -> {
                // Maintenance errors are left to handleMaintenance; all others go to the generic
                // handler.
                if (!viewModel.handleMaintenance(value)) {
                    viewModel.handleError(value, null)
                }
                viewModel.setLoading(false)
            }
        }
    }
}

class ActivationDataCollector(
    val viewModel: PbSplashViewModel,
    val startTimeMillis: Long
) : FlowCollector<Result<PayBackSellersResponse>> {
    override suspend fun emit(value: Result<PayBackSellersResponse>) {
        when (value) {
            is Result.Success -> {
                viewModel.updateValue(viewModel.uiState.pbSellersActivationData) { value.data?.data }
                // Passes the original start time, so the splash delay counts from the first
                // request.
                viewModel.dataLoadComplete(startTimeMillis)
            }
            is Result.Error -> {
                AppLogger.error(value.exception, "error > $value")
                // Apart from maintenance errors, a failed activation fetch is only logged and
                // loading still completes.
                if (!viewModel.handleMaintenance(value)) {
                    viewModel.dataLoadComplete(startTimeMillis)
                }
                viewModel.setLoading(false)
            }
        }
    }
}
