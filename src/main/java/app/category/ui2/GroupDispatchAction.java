/*
 * Forwards a two-argument callback to the held screen's MainCategoryEffect: the first argument is
 * cast to k_2 and used as the composer, and the flags come from e2_2.a(9).
 */
package app.category.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class GroupDispatchAction implements Function2 {
    public final MainCategoryScreen target;

    public GroupDispatchAction(MainCategoryScreen screen, int i) {
        this.target = screen;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        k_2 composer = (k_2) arg1;

        int flags = e2_2.a(9);

        target.MainCategoryEffect(composer, flags);

        return Unit.INSTANCE;
    }
}
