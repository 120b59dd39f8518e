/*
 * Groups an aq.b_2 registration with three n_2 functions, distinguished by their type arguments:
 * one that returns Unit, one that returns Object, and one that returns a Throwable handler.
 */
package app.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.functions.fn.n_2;

public final class SelectClause<Q> {
    public final aq.b_2 registration;
    public final n_2<Object, SelectInstance<?>, Object, Unit> blockRegister;
    public final n_2<Object, Object, Object, Object> processBlock;
    public final n_2<SelectInstance<?>, Object, Object, Function1<Throwable, Unit>> onCancellation;

    public SelectClause(aq.b_2 registration, n_2 blockRegister, n_2 processBlock, aq.c_2 onCancellation) {
        this.registration = registration;
        this.blockRegister = blockRegister;
        this.processBlock = processBlock;
        // The parameter is declared as aq.c_2 and cast through the raw type n_2, so a non-n_2
        // argument fails here, while the generic arguments go unchecked.
        this.onCancellation = (n_2<SelectInstance<?>, Object, Object, Function1<Throwable, Unit>>) (n_2) onCancellation;
    }
}
