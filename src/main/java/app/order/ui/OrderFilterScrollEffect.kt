/*
 * Suspend block that scrolls the row so the item at index lands near the horizontal center of the
 * screen, using values stored in offsets.
 */
package app.order.ui

import androidx.compose.foundation.lazy.LazyListState
import app.util.Logger
import app.ui.ScreenMetrics
import kotlinx.coroutines.CoroutineScope

class OrderFilterScrollEffect(
          private val offsets: Array<Int>,
          private val index: Int,
          private val listState: LazyListState
        ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Uses integer arithmetic; for example, a screen width of 1080, offsets[index] of 200 and
        // offsets[0] of 40 give (1080 - 200) / 2 - 40 = 400.
        val scrollOffset = (ScreenMetrics.getScreenWidth() - offsets[index]) / 2 - offsets[0]
        // X 기준으로 중앙 정렬
        Logger.log("<-- scrollOffset : $scrollOffset")
        listState.f(index - 1, -scrollOffset)
    }
}
