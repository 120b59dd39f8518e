/*
 * When called with a k_2 and an Integer, it calls the screen's Effect again with the captured
 * label and returns Unit.
 */
package app.dialog.filter;

import g0.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class LabelSlotAction implements Function2 {
    public final BottomFilterScreen owner;
    public final l0_2 label;

    public LabelSlotAction(BottomFilterScreen owner, l0_2 label, int flags) {
        this.owner = owner;
        this.label = label;
    }

    public final Object invoke(Object arg, Object arg2) {
        ((Integer)arg2).intValue();
        // The flags passed to the constructor are not kept. The Integer argument is unboxed but
        // not used, and 65 goes to e2_2.a instead.
        int changedFlags = e2_2.a(65);
        this.owner.Effect(this.label, (k_2)arg, changedFlags);
        return Unit.INSTANCE;
    }
}
