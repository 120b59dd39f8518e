/*
 * Four-parameter function type whose invoke takes typed arguments and returns R.
 */
package rx.functions.fn;

import base.Function;

public interface Func4<P1, P2, P3, P4, R> extends Function<R> {

    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);

}
