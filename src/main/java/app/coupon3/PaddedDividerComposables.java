/*
 * Draws a horizontally padded divider whose height is the given float, following the composer's
 * skip-or-run pattern. Afterwards it stores a SpacerComposable in the scope returned by V, so the
 * same call can be repeated later with the same height.
 */
package app.coupon3;

import ui.scroll.s_2;

import app.dialog.filter.ChartDrawLambda;

import kotlin.jvm.functions.Function1;

import u0.c2_2;

public final class PaddedDividerComposables {
    public static final void drawDivider(float f, u0.k_2 composer, int changed) {
        u0.n_2 composerImpl = composer.o(1379571670);
        // The value 4 or 2 is OR-ed into changed depending on g(f). With changed 0 and g true,
        // dirty is 4, and 4 & 11 is 0, so the body below runs.
        int dirty = changed | (composerImpl.g(f) ? 4 : 2);
        // Skip when the height is unchanged and the composer allows skipping
        if ((dirty & 11) != 2 || !composerImpl.r()) {
            androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.g_2.j(androidx.compose.ui.e_2.a_2.a, 12, 0.0f, 12, 0.0f, 10);
            composerImpl.e(-458844244);
            Object remembered = composerImpl.f();
            // A new ChartDrawLambda(1) is created and passed to A only when f() returns the
            // sentinel u0.k_2.a_2.a; otherwise the returned object is reused as the draw function.
            if (remembered == u0.k_2.a_2.a) {
                remembered = new ChartDrawLambda(1);
                composerImpl.A(remembered);
            }
            composerImpl.T(false);
            s_2.a(androidx.compose.foundation.layout.h_2.d(androidx.compose.foundation.layout.h_2.l(paddedModifier, 1), f), (Function1) remembered, composerImpl, 48);
        } else {
            composerImpl.v();
        }
        c2_2 scope = composerImpl.V();
        // SpacerComposable calls drawDivider again with the same height, so the stored object lets
        // this divider be redrawn from its scope. A null scope stores nothing.
        if (scope != null) {
            scope.d = new SpacerComposable(changed, f);
        }
    }
}
