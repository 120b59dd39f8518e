/*
 * Only when the flag given at construction is true, it passes fp.n_2.c the scope and a
 * BottomFilterScreen.DelayedApplyAction built from state, owner and owner2. When the flag is false
 * it does nothing, and it returns Unit in both cases.
 */
package app.dialog.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalLaunchAction implements Function0 {
    public final l1.j_2 owner;
    public final BottomFilterScreen owner2;
    public final boolean flag;
    public final d2.g5_2 state;
    public final dq.f_2 scope;

    /**
     * The argument order differs from the field order: flag, scope, state, owner, then owner2.
     */
    public ConditionalLaunchAction(boolean flag, dq.f_2 scope, d2.g5_2 state, l1.j_2 owner, BottomFilterScreen owner2) {
        this.flag = flag;
        this.scope = scope;
        this.state = state;
        this.owner = owner;
        this.owner2 = owner2;
    }

    public final Object invoke() {
        if (this.flag) {
            fp.n_2.c(this.scope,
                    null,
                    new BottomFilterScreen.DelayedApplyAction(this.state, this.owner, this.owner2, null),
                    3);
        }

        return Unit.INSTANCE;
    }
}
