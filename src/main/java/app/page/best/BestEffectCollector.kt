package app.page.best

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class BestEffectCollector(
    val screen: BestComposeViewModel,
    val listState: LazyListState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect() returns only when sideEffects completes, so this suspends until that happens
        // or the scope is cancelled.
        screen.navigator.sideEffects
            .onEach(BestScrollEffect(screen, listState))
            .collect()
    }
}
