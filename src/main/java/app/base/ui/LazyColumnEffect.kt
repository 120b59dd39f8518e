/*
 * Collects scroll commands and applies each one to up to two list states, the holder's list state
 * and the directly passed one. Either may be null and is then skipped, and command kinds other
 * than the two handled are ignored.
 */
package app.base.ui

import androidx.compose.foundation.lazy.LazyListState
import app.filter.FilterRepositoryHolder
import kotlinx.coroutines.flow.Flow

/**
 * Вспомогательный класс для обработки эффектов скроллинга.
 */
class LazyColumnEffect(
    val context: FilterRepositoryHolder?,
    val state: LazyListState?,
    val commands: Flow<ScrollCommand>
) {
    suspend fun run() {
        commands.collect { effect ->
            when (effect) {
                is ScrollCommand.ScrollToEnd -> {
                    // The last index is the item count minus one, clamped so an empty list (count
                    // 0) scrolls to 0, not -1.
                    context?.listState?.let { it.scrollToItem((it.layoutInfo.totalItemsCount - 1).coerceAtLeast(0), 0) }
                    state?.let { it.scrollToItem((it.layoutInfo.totalItemsCount - 1).coerceAtLeast(0), 0) }
                }
                is ScrollCommand.ScrollToPosition -> {
                    context?.listState?.scrollToItem(effect.position, 0)
                    state?.scrollToItem(effect.position, 0)
                }
                else -> {}
            }
        }
    }
}
