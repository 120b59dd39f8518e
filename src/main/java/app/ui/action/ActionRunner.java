/*
 * Wraps a call to MyQaListScreen.observeEffects in a Function2 so it can be invoked later with two
 * arguments.
 */
package app.ui.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRunner implements Function2 {

    public final MyQaListScreen owner;

    public ActionRunner(MyQaListScreen owner, int changed) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u0.k_2 $composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        // The flags passed on always come from u0.e2_2.a(9); the second argument is read but its
        // value is dropped.
        int $dirty = u0.e2_2.a(9);
        this.owner.observeEffects($composer, $dirty);
        return Unit.INSTANCE;
    }
}
