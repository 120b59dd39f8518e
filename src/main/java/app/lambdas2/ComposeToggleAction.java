/*
 * Composable lambda that calls SelectableFolderCard.SelectableFolderCardContent with two flags, a
 * change callback and a content function, all fixed at construction.
 */
package app.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeToggleAction implements Function2 {
    public final boolean flagA;
    public final boolean flagB;
    public final Function1 onChange;
    public final Function0 content;
    /**
     * These bits are captured once and feed the changed argument on every call.
     */
    public final int changedBits;

    public ComposeToggleAction(boolean flagA, boolean flagB, Function1 onChange, Function0 content, int changedBits) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.onChange = onChange;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        ((Integer) b).intValue();
        // changedBits | 1 sets bit 0 before the value goes to e2_2.a: 4 becomes 5, and 5 stays 5.
        int changed = e2_2.a(changedBits | 1);
        SelectableFolderCard.SelectableFolderCardContent(flagA, flagB, onChange, content, composer, changed);
        return Unit.INSTANCE;
    }
}
