/*
 * Returns false for any Boolean argument; a null argument throws NullPointerException at
 * getClass().
 */
package storedetail;

import kotlin.jvm.functions.Function1;

public final class ReturnFalseLambda implements Function1 {
    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ((Boolean)arg).getClass();
        return Boolean.FALSE;
    }
}
