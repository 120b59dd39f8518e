/*
 * Wraps a list of ExchangeItem as a callable LazyListScope block. An instance can therefore be
 * passed wherever lazy-list content is expected.
 */
package app.compose.mypage

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import brandi.response.ExchangeItem

class OrderStateLazyContent(
    val items: List<ExchangeItem>,
    val spacing: Float,
    val state: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The position index is used as the key. Each OrderStateLazyItem gets the whole list, its
        // index, the spacing and the shared scroll state.
        scope.items(
            count = items.size,
            key = { it },
            itemContent = { index ->
                OrderStateLazyItem(
                    items = items,
                    index = index,
                    spacing = spacing,
                    state = state
                )
            }
        )
    }
}
