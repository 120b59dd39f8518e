/*
 * Reacts to the view model's effects. A ScrollToKeyEffect sets the selection to its key at once. A
 * coroutine in the navigator scope then turns loading off, awaits interactor.saveKey and turns
 * loading back on. Other effects are ignored.
 */
package app.callbacks3

import androidx.compose.runtime.MutableState
import app.filter.FilterRepositoryHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SellerFilterResetCollector(
    private val owner: FilterScreen,
    private val selection: MutableState<Any>,
    private val navigator: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val interactor: FilterRepositoryHolder,
) {
    suspend operator fun invoke() {
        owner.viewModel.effects.collect(SellerFilterResetBlock(selection, navigator, loading, interactor))
    }

    class SellerFilterResetBlock(
        private val selection: MutableState<Any>,
        private val navigator: CoroutineScope,
        private val loading: MutableState<Boolean>,
        private val interactor: FilterRepositoryHolder,
    ): FlowCollector<FilterEffect> {
        override suspend fun emit(value: FilterEffect) {
            when (value) {
                is FilterEffect.ScrollToKeyEffect -> {
                    val key = value.key
                    // Set before the launch, so the selection changes even while saveKey is still
                    // pending.
                    selection.value = key
                    // Key tracking is paused while the list moves to the key
                    navigator.launch {
                        loading.value = false
                        interactor.saveKey(key)
                        loading.value = true
                    }
                }
            }
        }
    }
}
