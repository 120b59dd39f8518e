/*
 * Collects the navigator's side effects for as long as the calling coroutine runs. Each one goes
 * to a BestScrollEffect bound to the same view model and list state.
 */
package app.page.best

import g0.l0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class BestEffectCollector(
    val screen: BestComposeViewModel,
    val listState: l0_2,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        screen.navigator.sideEffects
            .onEach(BestScrollEffect(screen, listState))
            .collect()
    }
}
