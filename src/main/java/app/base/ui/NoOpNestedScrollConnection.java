package app.base.ui;

import kotlin.coroutines.Continuation;
import app.ui.compose.ComposeJavaBridges;

/**
 * Every method returns a fixed or passed-in value and keeps no state.
 */
public final class NoOpNestedScrollConnection implements w1.b_2 {

    @Override
    public final Object K0(long available, Continuation continuation) {
        return w1.a_2.b();
    }

    @Override
    public final long Q0(long available, long consumed, int source) {
        // Q0 hands back consumed as is.
        return consumed;
    }

    @Override
    public final Object k0(long available, long velocity, Continuation continuation) {
        return w1.a_2.a();
    }

    @Override
    public final long l0(long available, int source) {
        int value = m1.d_2.e;
        return ComposeJavaBridges.offsetZero();
    }
}
