/*
 * Casts its argument to y2.n_2, then returns a new y2.l_2 built from s00.c_2.a(0, 50).
 */
package app.compose.mypage;

import kotlin.jvm.functions.Function1;

public final class RandomLongFactory implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        y2.n_2 size = (y2.n_2) obj;
        return new y2.l_2(s00.c_2.a(0, 50));
    }
}
