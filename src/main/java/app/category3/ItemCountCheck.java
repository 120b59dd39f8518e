/*
 * Returns a boxed Boolean that is true only when visible is set and the scroll state's h() is
 * greater than 1. A null scroll state counts as 0, so the result is false. For example, h() of 2
 * gives true, while h() of 1 gives false.
 */
package app.category3;

import kotlin.jvm.functions.Function0;

public final class ItemCountCheck implements Function0 {

    public final boolean visible;
    public final g0.l0_2 scrollState;

    public ItemCountCheck(g0.l0_2 scrollState, boolean visible) {
        this.visible = visible;
        this.scrollState = scrollState;
    }

    @Override
    public Object invoke() {
        boolean z = false;
        if (visible) {
            g0.l0_2 scrollState = this.scrollState;
            if (scrollState != null) {
                scrollState.i();
            }
            if ((scrollState != null ? scrollState.h() : 0) > 1) {
                z = true;
            }
        }
        return z;
    }
}
