/*
 * Abstract a0_2 subtype whose toString names an instance by identity against dq.u_2.a and that
 * object's z0 result, else by class name and i0_2.a.
 */
package yp;

public abstract class x1_2 extends a0_2 {
    public abstract x1_2 z0();

    @Override
    public a0_2 y0(int limit) {
        dq.n_2.a(1);
        return this;
    }

    @Override
    public String toString() {
        String str;
        fq.c_2 dispatcher = t0_2.a;
        x1_2 main = dq.u_2.a;
        if (this == main) {
            str = "Dispatchers.Main";
        } else {
            x1_2 immediate = null;
            try {
                // z0 may throw UnsupportedOperationException; that leaves immediate null, so a
                // non-main instance then falls to the class-name form.
                immediate = main.z0();
            } catch (UnsupportedOperationException ignored) {
            }
            if (this == immediate) {
                str = "Dispatchers.Main.immediate";
            } else {
                str = null;
            }
        }
        if (str == null) {
            return getClass().getSimpleName() + '@' + i0_2.a(this);
        }
        return str;
    }
}
