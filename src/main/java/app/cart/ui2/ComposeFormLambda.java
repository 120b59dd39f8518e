/*
 * Issues a CartScreen call again, using the four captured cart arguments and the composer passed
 * to invoke.
 */
package app.cart.ui2;

import cart.CartActionReference;
import cart.CartCountData;
import cart.CartResultReference;
import cart.DeleteSelectedProductListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeFormLambda implements Function2 {
    public final CartCountData form;
    public final CartActionReference state;
    public final CartResultReference callbacks;
    public final DeleteSelectedProductListener scope;

    /**
     * The changed argument is not kept. invoke always sends the fixed value 9 through e2_2.a
     * instead.
     */
    public ComposeFormLambda(CartCountData form, CartActionReference state, CartResultReference callbacks, DeleteSelectedProductListener scope, int changed) {
        super();
        this.form = form;
        this.state = state;
        this.callbacks = callbacks;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        CartScreenKt.CartScreen(this.form, this.state, this.callbacks, this.scope, composer, e2_2.a(9));
        return Unit.INSTANCE;
    }
}
