package app.order.compose2

import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.DeliveryBeans
import brandi.response.PointData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest

suspend fun OrderComposeViewModel.getPoint() {
    pointRepository.fetchPoint()
        .catchFlow()
        .filteredFlow()
        .collectLatest {
            when (it) {
                is Result.Success -> {
                    // A success without a point value ends handling of this emission with no
                    // refresh effect and no state change.
                    val point = (it.data as PointData?)?.data?.point ?: return@collectLatest
                    getTracker().event {
                    }

                    sendEffect(RefreshEvent.RefreshPointEvent(point = point))
                    updateState(composeState.pointData) { _ -> it }

                    // Fast pay is checked only when the fast pay method is offered and not disabled
                    if ((composeState.deliveryData.currentValue(this@getPoint) as DeliveryBeans.DataEntity?)?.payMethods
                            ?.find { it.code == "fastpay" }?.let { !it.isDisabled } ?: false) {
                        // Runs on viewModelScope rather than in the collector, so a newer emission
                        // cancelling this block through collectLatest does not cancel a check
                        // already started.
                        viewModelScope.async {
                            fastPayCheck(this@getPoint)
                        }
                    }
                }
                is Result.Error -> {
                    handleServerData(it)
                }
            }
        }
}
