/*
 * Abstract class that only supplies two constructors, passing all five arguments straight to e0_2.
 */
package kotlin.jvm.internal;

public abstract class w_2 extends e0_2 implements gn.h_2 {
    public w_2() {
    }

    public w_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
