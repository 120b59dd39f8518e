/*
 * Eleven-parameter function type returning R, declaring no methods beyond Function's.
 */
package rx.functions.fn;

import base.Function;

public interface Func11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends Function<R> {

}
