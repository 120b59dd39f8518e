/*
 * Composable callback that re-enters CouponDetailContent.showDialog with the key, flags and
 * content captured at construction, plus the composer handed in at call time.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class GroupedCompositionInvoker implements Function2 {
    public final CouponDetailContent owner;
    public final int key;
    public final int flags;
    public final Function0 content;

    public GroupedCompositionInvoker(CouponDetailContent couponDetailContent, int i, int i2, Function0 function0, int i3) {
        this.owner = couponDetailContent;
        this.key = i;
        this.flags = i2;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed value comes from a fixed constant passed through e2_2.a. The incoming
        // Integer is only checked for null and type.
        int changed = e2_2.a(4097);
        this.owner.showDialog(this.key, this.flags, changed, this.content, composer);
        return Unit.INSTANCE;
    }
}
