/*
 * Loads points and, for each successful result that has data, pushes the point into couponLiveData
 * before rebuilding the payback component.
 */
package app.paymentcomplete

import app.model.Result
import brandi.response.PointData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun PaymentCompleteViewModel.getPoint() {
    val flow = filteredFlow(handleFlowErrors(repository.getPointNoFilter() as Flow<Result<PointData>>))

    // collectLatest cancels the handling of an older result once a newer one arrives.
    flow.collectLatest { wrapperData ->
        when (wrapperData) {
            is Result.Success -> {
                wrapperData.data?.let {
                    couponLiveData.setValue(it.data.point)
                    paybackComponent()
                }
            }
            is Result.Error -> { }
        }
    }
}
