package app.tabs2

import androidx.compose.foundation.pager.PagerState

internal class TabSelectCoroutine(
    private val tabState: PagerState,
    private val index: Int,
    private val onSelected: ((Int) -> Unit)?
) {


    suspend fun run() {
        // Scroll the pager to the selected tab, then notify the listener
        tabState.scrollToPage(index)
        onSelected?.invoke(index)
    }
}
