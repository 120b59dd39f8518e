/*
 * When invoked, builds a SheetCloseEffect bound to the cart screen and passes it with the stored
 * scope to fp.n_2.c, then returns Unit.
 */
package cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCartRefreshAction implements Function0 {
    public final dq.f_2 scope;
    public final CartScreen owner;

    public LaunchCartRefreshAction(dq.f_2 scope, CartScreen cartScreen) {
        this.scope = scope;
        this.owner = cartScreen;
    }

    @Override
    public final Object invoke() {
        CartScreen cartScreen = this.owner;
        dq.f_2 coroutineScope = this.scope;
        // A new effect object is created on each invocation, bound to the stored screen.
        CartScreen.SheetCloseEffect sheetCloseEffect = new CartScreen.SheetCloseEffect(cartScreen, null);
        fp.n_2.c(coroutineScope, null, sheetCloseEffect, 3);
        return Unit.INSTANCE;
    }
}
