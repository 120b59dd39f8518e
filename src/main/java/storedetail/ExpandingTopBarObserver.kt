/*
 * Effect cleanup that, on disposal, marks the top bar fixed only when the collapsed state then
 * reads false.
 */
package storedetail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

class ExpandingTopBarObserver(
    private val screen: StoreDetailScreen,
    private val collapsed: State<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        screen.viewModel.scrollState.isSetFixedTopBar = !collapsed.value
    }
}
