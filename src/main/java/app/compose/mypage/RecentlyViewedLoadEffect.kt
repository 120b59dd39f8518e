package app.compose.mypage

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RecentlyViewedLoadEffect(
    private val listState: LazyListState
) {
    // Scrolls the list back to the first item.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Offset 0 as well, so a partly scrolled first item shows fully.
        listState.scrollToItem(0, 0)
    }
}
