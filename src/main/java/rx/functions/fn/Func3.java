/*
 * Three-parameter function type whose invoke returns R; extends kotlin.Function.
 */
package rx.functions.fn;

import kotlin.Function;

public interface Func3<P1, P2, P3, R> extends Function<R> {

    R invoke(P1 p1, P2 p2, P3 p3);

}
