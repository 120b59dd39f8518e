/*
 * Schedules one ScrollToKeyEvent for the view model's category, 100 ms after a non-null check.
 */
package app.callbacks3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SellerFilterBodyEffect(
    private val viewModel: BrandPickFilterViewModel,
    private val scope: CoroutineScope,
) {

    suspend operator fun invoke() {
        if (viewModel.category != null) {
            // invoke returns as soon as the coroutine is launched, and cancelling scope within the
            // delay drops the event.
            scope.launch {
                delay(100L)
                // the category is read again after the delay
                viewModel.dispatcher.sendEvent(FilterAction.ScrollToKeyEvent(viewModel.category))
            }
        }
    }
}
