/*
 * Fetches the user's self meta and rebuilds the payback component on success. A failure goes to
 * handleServerData, tagged with the call name so the server error can be traced to this request.
 */
package app.paymentcomplete

import app.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun PaymentCompleteViewModel.getUsersSelfMeta() {
    val flow = filteredFlow(handleFlowErrors(useCase.getUsersSelfMeta() as Flow<Result<Any?>>))

    flow.collectLatest { wrapperData ->
        when (wrapperData) {
            is Result.Success -> {
                paybackComponent()
                paybackComponent()
            }
            is Result.Error -> wrapperData.handleServerData("getUsersSelfMeta")
        }
    }
}
