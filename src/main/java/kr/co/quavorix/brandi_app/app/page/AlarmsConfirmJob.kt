/*
 * Marks alarms as confirmed through the shop API; a success resets the alarm count event to 0,
 * while a failure only logs its code.
 */
package kr.co.quavorix.brandi_app.app.page

import app.model.Result
import app.mapper.toCacheEntry
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger

class AlarmsConfirmJob(private val viewModel: MainViewModel) {
    suspend fun run() {
        viewModel.shopApi.putAlarmsConfirm().collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    viewModel.setEvent(PageEvent.CountEvent.AlarmCount(0))
                }
                is Result.Error -> {
                    AppLogger.e(it.toCacheEntry().code.toString())
                }
            }
        }
    }
}
