/*
 * Base node whose four final overrides each pass their int argument to one call on the a2.l_2
 * argument and return that result unchanged; the c2.i0_2 argument is ignored.
 */
package ui.motion;

public abstract class IntrinsicSizeModifier extends androidx.compose.ui.e_2.c_2 implements c2.z_2 {
    @Override
    public final int g(c2.i0_2 i0, a2.l_2 l, int i) {
        return l.a0(i);
    }

    @Override
    public final int j(c2.i0_2 i0, a2.l_2 l, int i) {
        return l.x(i);
    }

    @Override
    public final int p(c2.i0_2 i0, a2.l_2 l, int i) {
        return l.y(i);
    }

    @Override
    public final int r(c2.i0_2 i0, a2.l_2 l, int i) {
        return l.c(i);
    }
}
