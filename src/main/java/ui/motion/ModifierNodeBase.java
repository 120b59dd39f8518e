/*
 * Base node whose final overrides all forward: b and u hand this node to helpers in h1, m returns
 * function(initial, this) for any initial value, and g, j, p and r each pass their int to one call
 * on the a2.l_2 argument and return its result, as IntrinsicSizeModifier does.
 */
package ui.motion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ModifierNodeBase implements a2.a0_2 {
    @Override
    public final androidx.compose.ui.e_2 b(androidx.compose.ui.e_2 modifier) {
        return h1.d_2.a(this, modifier);
    }

    @Override
    public final int g(c2.i0_2 i0, a2.l_2 l, int i) {
        return l.a0(i);
    }

    @Override
    public final int j(c2.i0_2 i0, a2.l_2 l, int i) {
        return l.x(i);
    }

    @Override
    public final Object m(Object initial, Function2 function) {
        return function.invoke(initial, this);
    }

    @Override
    public final int p(c2.i0_2 i0, a2.l_2 l, int i) {
        return l.y(i);
    }

    @Override
    public final int r(c2.i0_2 i0, a2.l_2 l, int i) {
        return l.c(i);
    }

    @Override
    public final boolean u(Function1 function) {
        return h1.e_2.a(this, function);
    }
}
