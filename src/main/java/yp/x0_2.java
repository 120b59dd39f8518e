/*
 * Handler that ignores the Throwable it receives and calls a() on the stored v0_2; invoke routes
 * through n and returns Unit.
 */
package yp;

import kotlin.Unit;

public final class x0_2 extends s1_2 {
    public final v0_2 e;

    public x0_2(v0_2 handle) {
        this.e = handle;
    }

    @Override
    public final Object invoke(Object obj) {
        n((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void n(Throwable cause) {
        this.e.a();
    }
}
