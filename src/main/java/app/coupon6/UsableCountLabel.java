/*
 * Produces tab labels from a position: position 0 shows the usable-coupon count, and every other
 * position, negatives included, shows "완료/만료".
 */
package app.coupon6;

import kotlin.jvm.functions.Function1;


public final class UsableCountLabel implements Function1 {
    public final int usableCount;
    
    public UsableCountLabel(int usableCount) {
        this.usableCount = usableCount;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object positionArg) {
        int position = ((Integer) positionArg).intValue();
        if (position == 0) {
            int count = this.usableCount;
            // Counts above 99 are capped: 150 gives "사용가능(99+)", while 99 gives "사용가능(99)".
            return count > 99?
            		"사용가능(99+)" : 
            		"사용가능(" + count + ")";
        } else {
            return "완료/만료";
        }
    }
}
