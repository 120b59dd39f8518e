/*
 * Logs the current page, passes it to the controller, notifies every item, then after 50 ms clears
 * the item at that index if one exists.
 */
package app.base.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun IncParentsPagerScreen.pagerScreenEffectJob(
    pagerState: State<Int>,
    screen: PagerScreen
) {
    Logger.d("LaunchedEffect >> IncParentsPagerScreen >> ${pagerState.value}")
    screen.controller.updatePage(pageIndex = pagerState.value)
    screen.items.forEach { host ->
        host.pageChanged(index = pagerState.value)
    }
    delay(50)
    screen.items.getOrNull(pagerState.value)?.clear()
}
