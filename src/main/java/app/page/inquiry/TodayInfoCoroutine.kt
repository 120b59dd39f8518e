/*
 * Loads today information from the repository and publishes it as a TodayListValue built from the
 * fast and today lists; an error is only logged with its message.
 */
package app.page.inquiry

import app.model.Result
import logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.TodayInfoData
import today.TodayListValue
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.DetailViewModel
import app.model.message

/**
 * 오늘 정보 조회 코루틴 클래스
 */
class TodayInfoCoroutine(private val viewModel: DetailViewModel) {

    /**
     * 오늘 정보 조회 수행
     */
    suspend fun run() {
        val flow = viewModel.repository.getTodayInfo() as Flow<Result<TodayInfoData?>>
        viewModel.filteredFlow(flow).collectLatest { result ->
            when (result) {
                is Result.Success -> {
                    // A missing response or null list becomes an empty mutable list, e.g. null
                    // fast with 3 today items gives sizes 0 and 3.
                    viewModel.todayInfoLiveData.value = TodayListValue(
                        (result.data?.data?.fast ?: emptyList()).toMutableList<TodayInfoData.ShiftBean?>(),
                        (result.data?.data?.today ?: emptyList()).toMutableList<TodayInfoData.ShiftBean?>()
                    )
                }
                is Result.Error -> AppLogger.e("errorData " + result.message)
            }
        }
    }
}
