package app.ui.widgets

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.runtime.snapshotFlow

/**
 * Runs DeferredAction kind 0 on pagerState and hands each result to a completion that ignores it.
 */
suspend fun CreateBody(
    pagerState: PagerState,
) {
    snapshotFlow(DeferredAction(
                0,
                pagerState
            )).collectLatest(CreateBodyCompletion::complete)
}
object CreateBodyCompletion {
    // 페이지 변경은 수집만 하고 별도 처리는 없음
    suspend fun complete(page: Any) {
    }
}
