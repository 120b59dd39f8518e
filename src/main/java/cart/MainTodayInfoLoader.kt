package cart

import app.model.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.design_system.domain.brandi.model.response.TodayInfoResponse
import logging.AppLogger
import todaymodel.TodayInfo
import todaystate.TodayInfoUpdate

class MainTodayInfoLoader(val viewModel: CartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val todayInfoFlow = viewModel.mainRepository.getTodayInfo()
        // collectLatest cancels a handle call that has not finished once a newer result arrives.
        viewModel.wrapFlow(todayInfoFlow).collectLatest(MainTodayInfoHandler(viewModel)::handle)
    }

    class MainTodayInfoHandler(val viewModel: CartViewModel) {
        suspend fun handle(value: Result) {
            when (value) {
                is Result.Error -> {
                    // A failure is only logged, and the state is left as it was.
                    AppLogger.e("errorData ${value.error}")
                }
                is Result.Success -> {
                    val data = value.data as TodayInfoResponse?

                    val irb = data?.data?.primaryItems ?: emptyList()
                    val itb = data?.data?.secondaryItems ?: emptyList()

                    val todayInfo = TodayInfo(irb, itb)

                    viewModel.updateState(TodayInfoUpdate(1, todayInfo))
                }
            }
        }
    }
}
