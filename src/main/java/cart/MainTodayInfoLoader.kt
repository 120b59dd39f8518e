/*
 * Fetches today-delivery info and turns it into a one-off event. The loader wraps the API flow
 * with systemError and collects it with a handler. On success the handler copies the fast and
 * today shift lists into a TodayListValue and sends it as a TodayInfoEvent effect. Errors are only
 * logged.
 */
package cart

import app.model.Result
import brandi.response.TodayInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger
import today.TodayListValue

class MainTodayInfoLoader(val viewModel: CartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val todayInfoFlow = viewModel.deliveryApi.getTodayInfo() as Flow<Any?>
        with(viewModel) { todayInfoFlow.systemError() }.collectLatest(MainTodayInfoHandler(viewModel)::handle)
    }

    class MainTodayInfoHandler(val viewModel: CartViewModel) {
        suspend fun handle(value: Any?) {
            when (value) {
                is Result.Error -> {
                    AppLogger.e("errorData ${value.getMessage()}")
                }
                is Result.Success<*> -> {
                    val data = value.data as TodayInfoData?

                    val irb = data?.data?.fast ?: emptyList()
                    val itb = data?.data?.today ?: emptyList()

                    // New ArrayLists are built from the response lists, so the event does not hold
                    // the response's list instances.
                    val todayInfo = TodayListValue(
                        ArrayList<TodayInfoData.ShiftBean?>(irb),
                        ArrayList<TodayInfoData.ShiftBean?>(itb)
                    )

                    viewModel.sendEffect(CartEvent.CouponEvent.TodayInfoEvent(todayInfo))
                }
            }
        }
    }
}
