package app.paymentcomplete

import app.model.Result
import kotlinx.coroutines.flow.collectLatest

suspend fun PaymentCompleteViewModel.getPoint() {
    val flow = filteredFlow(handleFlowErrors(repository.getEffectFlow()))

    flow.collectLatest { wrapperData ->
        when (wrapperData) {
            is Result.Success -> {
                wrapperData.data?.let {
                    _couponLiveData.setValue(it.data.point)
                    paybackComponent()
                }
            }
            is Result.Error -> { }
        }
    }
}
