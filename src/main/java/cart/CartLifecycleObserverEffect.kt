/*
 * Registers a new CartLifecycleObserver for the screen on the owner's lifecycle each time the
 * effect runs, and returns an ObserverDisposable holding both the owner and the observer.
 */
package cart

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class CartLifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: CartScreen,
) : Function1<DisposableEffectScope, CartScreen.ObserverDisposable> {
    override fun invoke(effect: DisposableEffectScope): CartScreen.ObserverDisposable {
        val observer = CartLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        return CartScreen.ObserverDisposable(lifecycleOwner, observer)
    }
}
