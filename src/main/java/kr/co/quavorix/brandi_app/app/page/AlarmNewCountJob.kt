/*
 * Fetches the new-alarm count from the shop API and pushes it to the view model as an alarm count
 * event.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import app.mapper.toCacheEntry
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger
import brandi.response.AlarmCountResponse

class AlarmNewCountJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.shopApi.alarmNewCount().collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    viewModel.setEvent(
                        PageEvent.CountEvent.AlarmCount(
                            (it.data as AlarmCountResponse?)?.data?.alarmCount ?: 0
                        )
                    )
                }
                is Result.Error -> {
                    // Errors also emit a count of 0, then log the error code.
                    viewModel.setEvent(
                        PageEvent.CountEvent.AlarmCount(0)
                    )
                    AppLogger.e(it.toCacheEntry().code.toString())
                }
            }
        }
    }
}
