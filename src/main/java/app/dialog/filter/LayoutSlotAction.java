/*
 * When called with a k_2 and an Integer, it calls the screen's FilterContent again with the
 * captured repository holder and returns Unit.
 */
package app.dialog.filter;

import app.repository.FilterRepositoryHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class LayoutSlotAction implements Function2 {
    public final BottomFilterScreen owner;
    public final FilterRepositoryHolder source;

    public LayoutSlotAction(BottomFilterScreen owner, FilterRepositoryHolder source, int flags) {
        this.owner = owner;
        this.source = source;
    }

    public final Object invoke(Object arg, Object arg2) {
        ((Integer)arg2).intValue();
        // The constructor flags are dropped, and the Integer argument is unboxed and then ignored.
        // 65 goes to e2_2.a, and the result becomes FilterContent's last argument.
        int changedFlags = e2_2.a(65);
        this.owner.FilterContent(this.source, (k_2)arg, changedFlags);
        return Unit.INSTANCE;
    }
}
