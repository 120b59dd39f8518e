/*
 * Collects the host view model's scope flow and turns each ScrollToItem event into a scrollToKey
 * call on the navigator. Every other event type is passed by without effect.
 */
package app.compose.callbacks

import app.compose.scroll.FilterRepositoryHolder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class CreateBodyEffect(
    private val host: ProductListScreen,
    private val navigator: FilterRepositoryHolder,
) {
    suspend fun collectEvents() {
        // Collection does not end by itself: collectEvents suspends until the flow completes or
        // its coroutine is cancelled.
        host.viewModel.scope
            .onEach(CreateBodyEventCollector(this.navigator)::emit)
            .collect()
    }

    private class CreateBodyEventCollector(
        private val navigator: FilterRepositoryHolder,
    ) {
        suspend fun emit(event: ScrollEvent) {
            if (event is ScrollEvent.ScrollToItem) {
                this.navigator.scrollToKey(event.key)
            }
        }
    }
}
