/*
 * Remembers a fling behavior wrapping a FlingCalculatorHolder for the current density. A new one
 * is built and stored through the composer only when composer.G of the density value returns true
 * or the stored slot equals u0.k_2.a_2.a; otherwise the stored one is returned. SCROLL_FRICTION is
 * read from the platform once.
 */
package ui.motion;

import android.view.ViewConfiguration;

public final class FlingBehaviors {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();

    public static final a0.a0_2 rememberFlingBehavior(u0.k_2 composer) {
        composer.e(904445851);
        y2.d_2 density = (y2.d_2) composer.H(d2.e2_2.e_4);
        composer.e(1157296644);
        boolean changed = composer.G(density.getDensity());
        Object it = composer.f();
        if (changed || it == u0.k_2.a_2.a) {
            FlingCalculatorHolder holder = new FlingCalculatorHolder(density);
            it = new a0.b0_2<>(holder);
            composer.A(it);
        }
        composer.E();
        a0.a0_2 flingBehavior = (a0.a0_2) it;
        composer.E();
        return flingBehavior;
    }
}
