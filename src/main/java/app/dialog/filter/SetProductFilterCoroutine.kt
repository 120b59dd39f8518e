/*
 * Runs as a suspending block that resets the dialog's filter state and then fetches products, in
 * that order.
 */
package app.dialog.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine launched by BottomFilterDialogViewModel.setProductFilter: waits 300 ms, then refreshes
class SetProductFilterCoroutine(
    private val viewModel: BottomFilterDialogViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling during this delay skips both the reset and the fetch.
        delay(300L)
        viewModel.resetFilterState()
        viewModel.fetchFilterProducts()
    }
}
