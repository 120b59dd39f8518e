/*
 * Suspend block that animates the list to its first item at zero offset and ignores the scope it
 * receives.
 */
package app.order.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class OrderFilterResetEffect(
          private val listState: LazyListState
          ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        listState.animateScrollToItem(0, 0)
    }
}
