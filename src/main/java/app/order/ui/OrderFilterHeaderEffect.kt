/*
 * Suspend block that launches a separate coroutine on the stored scope. It scrolls with
 * OrderFilterScrollEffect for any nonzero mode, passing mode as the index, and resets the row for
 * mode 0.
 */
package app.order.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OrderFilterHeaderEffect(
    private val mode: Int,
    private val scope : CoroutineScope,
    private val offsets: Array<Int>,
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    /**
     * The received scope is ignored; each scroll job runs as a child of the stored scope instead.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        if (mode != 0) {
            // 선택 시 - 중앙 정렬
            scope.launch(block = OrderFilterScrollEffect(offsets, mode, listState))
        } else {
            // 0 선택 시 - 처음 위치로 초기화
            scope.launch(block = OrderFilterResetEffect(listState))
        }
    }
}
