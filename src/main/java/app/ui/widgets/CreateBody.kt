package app.ui.widgets

import j0.n0_2

/**
 * Runs DeferredAction kind 0 on pagerState and hands each result to a completion that ignores it.
 */
suspend fun CreateBody(
    pagerState: n0_2,
) {
    bq.j_2.e(
        k1.o_2.j(
            DeferredAction(
                0,
                pagerState
            )
        ),
        CreateBodyCompletion::complete
    )
}
object CreateBodyCompletion {
    // 페이지 변경은 수집만 하고 별도 처리는 없음
    suspend fun complete(page: Any) {
    }
}
