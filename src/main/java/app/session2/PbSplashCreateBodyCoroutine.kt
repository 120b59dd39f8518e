/*
 * Collects the splash view model's effect flow, handing each effect to
 * ShowInProgressNoticeCoroutine, and suspends while the flow stays active.
 */
package app.session2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class PbSplashCreateBodyCoroutine(val screen: PbSplashScreen) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.viewModel.config.onEach(ShowInProgressNoticeCoroutine()).collect()
    }
}
