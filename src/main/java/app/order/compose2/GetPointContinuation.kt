/*
 * Loads the user's point balance, shows it, and may start loading payment methods. Results pass
 * through catchFlow and filteredFlow. A success with a point value sends a refresh effect and
 * stores the whole PointData in state. If the temporary order data offers an enabled "fastpay"
 * option, GetPaymentMethodsAction is also started. Errors go to handleServerData.
 */
package app.order.compose2

import androidx.lifecycle.viewModelScope
import app.model.Result
import brandi.response.DeliveryBeans
import brandi.response.PointData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow

suspend fun OrderComposeViewModel.getPoint() {
    (pointRepository.getPointNoFilter() as Flow<Result<PointData?>>)
        .catchFlow()
        .filteredFlow()
        .collectLatest {
            when (it) {
                is Result.Success -> {
                    // A null body, inner data or point value ends this emission early, so no
                    // effect is sent and the stored point data stays as it was.
                    val point = (it.data as PointData?)?.data?.point ?: return@collectLatest

                    sendEffect(RefreshEvent.RefreshPointEvent(point = point))
                    // Because of the early return above, it.data is non-null here.
                    updateState(composeState.pointData) { _ -> it.data as PointData }

                    // Fast pay is checked only when the fast pay method is offered and not disabled
                    if ((composeState.orderTemporaryData.get(this@getPoint) as DeliveryBeans.DataEntity?)?.optionFlags
                            ?.find { it.code == "fastpay" }?.let { !it.disabled } ?: false) {
                        // Started without awaiting, so collection goes on while payment methods
                        // load. It is skipped when option flags are absent or have no "fastpay"
                        // entry.
                        viewModelScope.async {
                            GetPaymentMethodsAction(this@getPoint)()
                        }
                    }
                }
                is Result.Error -> {
                    // Only errors reach here; a success with a null point is dropped silently.
                    handleServerData(it, null)
                }
            }
        }
}
