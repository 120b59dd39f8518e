package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import app.model.Result
import failure.toCacheEntry
import kotlinx.coroutines.flow.collectLatest
import logging.AppLogger

class AlarmNewCountJob(
    private val viewModel: MyPageViewModel
) {
    suspend fun run() {
        viewModel.dependency.newCountFlow()
            .collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        viewModel.updateState(viewModel.uiState.newCount) { result.data }
                        viewModel.sendEffect(NotificationEffect.Event.RefreshAlarmCount)
                    }

                    is Result.Error -> {
                        AppLogger.e(result.toCacheEntry().message)
                    }
                }
            }
    }
}
