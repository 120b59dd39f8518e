/*
 * Abstract base class. Its invoke returns get(), and its c forwards to the object from
 * getReflected, cast to gn.l_2. computeReflected hands this to k0_2.a.e.
 */
package kotlin.jvm.internal;

public abstract class y_2 extends e0_2 implements gn.l_2 {
    public y_2() {
    }

    public y_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public gn.c_2 computeReflected() {
        return k0_2.a.e(this);
    }

    public Object invoke() {
        return this.get();
    }

    public gn.l_2.a_2 c() {
        return ((gn.l_2)this.getReflected()).c();
    }
}
