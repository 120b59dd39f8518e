/*
 * Logs the list's first visible index, its scroll offset and index. When index is below totalCount
 * / 3 - 1, it scrolls to item totalCount / 3 - index; for example, totalCount 30 and index 4
 * scroll to item 6.
 */
package app.callbacks

import app.base.list.FilterRepositoryHolder
import logging.AppLogger

internal class ScrollAdjustCoroutine(
    private val holder: FilterRepositoryHolder,
    private val index: Int,
    private val totalCount: Int,
) {
    suspend fun run() {
        AppLogger.d("scroll >> 1 >> ${holder.listState.firstVisibleItemIndex}")
        AppLogger.d("scroll >> 2 >> ${holder.listState.firstVisibleItemScrollOffset}")
        AppLogger.d("scroll >> 3 >> $index")
        if (totalCount / 3 - 1 > index) {
            holder.listState.scrollToItem(totalCount / 3 - index, 0)
        }
    }
}
