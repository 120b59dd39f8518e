/*
 * Collects the screen's effect stream until it ends or the caller is cancelled, turning each
 * FilterAction event into a NoCountFirst page event sent to the host.
 */
package payback

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent

suspend fun PbOrderCompleteScreen.completeScreenEffect(
    host: MainViewModel
) {
    effectContainer.effects.onEach { event ->
        when (event) {
            is FilterEvent.FilterAction -> {
                host.sendEvent(PageEvent.CountEvent.NoCountFirst)
            }
        }
    }.collect()
}
