/*
 * Abstract base class. Its invoke reads a value through v_2.get, and its c and h forward to the
 * object from getReflected, cast to gn.i_2.
 */
package kotlin.jvm.internal;

public abstract class u_2 extends w_2 implements gn.i_2 {
    public u_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public gn.c_2 computeReflected() {
        return k0_2.a.d(this);
    }

    /**
     * Casts this to v_2, so invoke works only on instances of v_2.
     */
    public Object invoke(Object receiver) {
        return ((v_2) this).get(receiver);
    }

    public gn.m_2.a_2 c() {
        return ((gn.i_2)this.getReflected()).c();
    }

    public gn.i_2.a_2 h() {
        return ((gn.i_2)this.getReflected()).h();
    }
}
