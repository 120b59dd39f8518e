/*
 * Listener that moves a page counter forward. Only k0 changes state, adding one to pageIndexState
 * on each call, while K0, Q0 and l0 return fixed values without reading their arguments.
 */
package app.category3;

import qm.Continuation;
import u0.MutableState;

public final class BannerPageScrollListener implements w1.b_2 {
    public final MutableState<Integer> pageIndexState;

    public BannerPageScrollListener(MutableState<Integer> mutableState) {
        this.pageIndexState = mutableState;
    }

    @Override
    public final Object K0(long j, Continuation continuation) {
        return w1.a_2.b();
    }

    @Override
    public final long Q0(long j, long j2, int i) {
        return m1.d_2.b;
    }

    @Override
    public final Object k0(long j, long j2, Continuation<? super y2.s_2> continuation) {
        MutableState<Integer> pageIndexState = this.pageIndexState;
        // Each call adds exactly one whatever the two long arguments are, so a value of 4 becomes
        // 5.
        pageIndexState.setValue(Integer.valueOf(pageIndexState.getValue().intValue() + 1));
        return w1.a_2.a();
    }

    @Override
    public final long l0(long j, int i) {
        return m1.d_2.b;
    }
}
