/*
 * Extends i2_2 with g0 for a CoroutineContext and G returning another w_2.
 */
package yp;

import kotlin.coroutines.CoroutineContext;

public interface w_2<S> extends i2_2<S> {
    CoroutineContext g0();

    w_2<S> G();
}
