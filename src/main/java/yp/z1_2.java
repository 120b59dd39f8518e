/*
 * Context element implementing o1_2 that stays active and cannot be cancelled, shared through the
 * singleton a; toString reports NonCancellable. b is always true, while U, a0 and start are always
 * false and getParent is null. Cancel requests passed to a are ignored, and d, A and h return the
 * same a2_2.a object without storing the child or handler, so this class never calls those
 * handlers. j throws IllegalStateException and k throws UnsupportedOperationException.
 */
package yp;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class z1_2 extends AbstractCoroutineContextElement implements o1_2 {
    public static final z1_2 a = new z1_2(o1_2.b_2.a);

    public z1_2(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final m_2 d(t1_2 child) {
        return a2_2.a;
    }

    @Override
    public final void a(CancellationException cause) {
    }

    @Override
    public final CancellationException j() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final o1_2 getParent() {
        return null;
    }

    @Override
    public final v0_2 A(Function1<? super Throwable, Unit> handler) {
        return a2_2.a;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final boolean U() {
        return false;
    }

    @Override
    public final boolean a0() {
        return false;
    }

    @Override
    public final Object k(sm.c_2 continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final v0_2 h(boolean first, boolean second, Function1<? super Throwable, Unit> handler) {
        return a2_2.a;
    }
}
