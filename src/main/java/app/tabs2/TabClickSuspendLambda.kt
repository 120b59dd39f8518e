/*
 * Handles one tab tap. It jumps the pager to that tab's page without animation and only then
 * passes the index to the optional callback.
 */
package app.tabs2

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class TabClickSuspendLambda(
    private val pagerState: PagerState,
    private val tabIndex: Int,
    private val onTabClick: ((Int) -> Unit)?
) {

    suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(tabIndex)
        onTabClick?.invoke(tabIndex)
    }
}
