package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import app.model.Result
import app.mapper.toCacheEntry
import brandi.response.AlarmCountResponse
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger

class AlarmNewCountJob(
    private val viewModel: MyPageViewModel
) {
    suspend fun run() {
        viewModel.dependency.alarmNewCount()
            .collectLatest { result ->
                when (result) {
                    is Result.Success<*> -> {
                        // A missing count reads as 0.
                        viewModel.updateState(viewModel.uiState.newCount) { (result.data as AlarmCountResponse?)?.data?.alarmCount ?: 0 }
                        viewModel.sendEffect(NotificationEffect.Event.RefreshAlarmCount)
                    }

                    is Result.Error -> {
                        AppLogger.e(result.toCacheEntry().message)
                    }
                }
            }
    }
}
