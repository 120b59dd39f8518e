/*
 * Interface that adds one method, i, returning a java.lang.reflect.Type.
 */
package kotlin.jvm.internal;

import java.lang.reflect.Type;

public interface r_2 extends gn.o_2 {
    Type i();
}
