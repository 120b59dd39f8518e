package app.category3;

import c2.e_2$a_2$a;
import androidx.compose.runtime.CompositionLocalMap;
import u0.u3_2;
import androidx.compose.runtime.Composer;

public final class ConstraintHelper {

    /**
     * Applies measurePolicy, then state, through the given composers in this order, and always
     * returns the same value.
     */
    public static e_2$a_2$a resolveTransitionSpec(Composer composer,
                                                  a2.l0_2 measurePolicy,
                                                  Composer composer2,
                                                  CompositionLocalMap state) {
        u3_2.a(measurePolicy, c2.e_2.a_2.f_4, composer);
        u3_2.a(state, c2.e_2.a_2.e_4, composer2);
        return c2.e_2.a_2.i;
    }



}
