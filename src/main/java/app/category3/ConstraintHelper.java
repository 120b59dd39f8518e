/*
 * Passes the measure policy with c2.e_2.a_2.f_4 to u3_2.a on the first composer, then the state
 * with c2.e_2.a_2.e_4 on the second composer, and returns the static c2.e_2.a_2.i.
 */
package app.category3;

import c2.e_2$a_2$a;
import u0.t1_2;
import u0.u3_2;

public final class ConstraintHelper {

    public static e_2$a_2$a resolveTransitionSpec(u0.n_2 composer,
                                                  a2.l0_2 measurePolicy,
                                                  u0.n_2 composer2,
                                                  t1_2 state) {
        u3_2.a(measurePolicy, c2.e_2.a_2.f_4, composer);
        u3_2.a(state, c2.e_2.a_2.e_4, composer2);
        return c2.e_2.a_2.i;
    }



}
