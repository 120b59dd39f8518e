package app.bookmark

import dq.f_2
import gd.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [scope] 에서 새 코루틴을 띄워 [pagerState] 를 [page] 로 이동
 */
fun quickMenuSliderLaunch(
    scope: f_2,
    pagerState: s_2,
    page: Int
): suspend CoroutineScope.() -> Unit = {
    scope.launch {
        // The returned block only starts this and returns without awaiting it.
        pagerState.l(page)
    }
}
