/*
 * Adapts the screen's Observer to a disposable-effect callback: each call passes the side-effect
 * state to Observer and returns its result.
 */
package storedetail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State

class DisposableEffectLambda(val state: StoreDetailScreen, val effect: State<StoreDetailSideEffect>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        return state.Observer(effect)
    }
}
