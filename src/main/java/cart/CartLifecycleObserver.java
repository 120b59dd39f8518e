/*
 * Watches a cart screen's lifecycle. On each ON_START event it sends the cart-count idle action to
 * the screen's view model; every other event is ignored.
 */
package cart;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CartLifecycleObserver implements LifecycleEventObserver {
    public final CartScreen owner;

    public CartLifecycleObserver(CartScreen cartScreen) {
        this.owner = cartScreen;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                // This runs on every start, so each return to the started state sends the action
                // again.
                this.owner.getViewModel().sendEvent(CartAction.CartCountAction.CartCountIdleAction.INSTANCE);
                return;
            default:
        }
    }
}
