/*
 * Replays OrderStateRow.renderRow with the stored list, FaqOpenFunction and change flags, using
 * the composer given to invoke.
 */
package app.compose.mypage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.home3.FaqOpenFunction;
import u0.e2_2;
import u0.k_2;

public final class ListLambda implements Function2 {
    public final List items;
    public final FaqOpenFunction onSelect;
    public final int changed;

    public ListLambda(List items, FaqOpenFunction mod, int changed) {
        this.items = items;
        this.onSelect = mod;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of changed is set before e2_2.a is called: changed = 0 yields 1, and changed = 1
        // stays 1.
        OrderStateRow.renderRow(items, onSelect, composer, e2_2.a(changed | 1));
        return Unit.INSTANCE;
    }
}
