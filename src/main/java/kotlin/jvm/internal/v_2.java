/*
 * Final subclass of u_2. Its get passes the receiver as the only argument to call, on the object
 * that c returns.
 */
package kotlin.jvm.internal;

public final class v_2 extends u_2 {
    public v_2(Class owner, String name, String signature, int flags) {
        // Uses e_2.NO_RECEIVER when no receiver is given.
        super(e_2.NO_RECEIVER, owner, name, signature, flags);
    }

    public v_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public final Object get(Object receiver) {
        return this.c().call(new Object[]{receiver});
    }
}
