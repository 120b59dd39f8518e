/*
 * Re-runs PaddedDividerComposables.drawDivider with the height and changed value captured when the
 * divider stored this object, so the divider is drawn again with the same arguments.
 */
package app.coupon3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class SpacerComposable implements Function2 {
    public final float height;
    private final int changed;

    public SpacerComposable(int changed, float f) {
        this.height = f;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        float f = this.height;
        // The stored changed value has bit 1 set before it goes through e2_2.a, e.g. 0 becomes 1
        // and 4 becomes 5.
        int flags = e2_2.a(this.changed | 1);
        PaddedDividerComposables.drawDivider(f, composer, flags);
        return Unit.INSTANCE;
    }
}
