/*
 * Six-parameter function type whose call takes four objects, a Composer and Integer flags.
 */
package rx.functions.fn;

import base.Function;

import runtime.Composer;

public interface Func6<P1, P2, P3, P4, P5, P6, R> extends Function<R> {

    Object call(Object p1, Object p2, Object p3, Object p4, Composer composer, Integer changed);

}
