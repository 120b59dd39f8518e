/*
 * Collects the delivery API's today-info stream and sends its fast and today delivery lists to the
 * view model. Errors are only logged.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import brandi.response.TodayInfoData
import logging.AppLogger
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainTodayInfoCoroutine(viewModel: MainViewModel) {
    // collectLatest cancels an earlier result's handling if a newer result arrives before that
    // handling finishes.
    viewModel.deliveryApi.getTodayInfo().collectLatest { result ->
        when (result) {
            is Result.Success<*> -> {
                // A nullable cast lets a null payload become two empty lists, but a payload of
                // another type throws ClassCastException.
                val todayInfoResponse = result.data as TodayInfoData?
                val fastDeliveryInfoList = todayInfoResponse?.data?.fast ?: emptyList()
                val todayDeliveryInfoList = todayInfoResponse?.data?.today ?: emptyList()
                viewModel.updateTodayInfo(fastDeliveryInfoList, todayDeliveryInfoList)
            }
            is Result.Error -> {
                // On error the view model gets no update, so it keeps whatever lists it already
                // had.
                AppLogger.e("errorData ${result.getMessage()}")
            }
        }
    }
}
