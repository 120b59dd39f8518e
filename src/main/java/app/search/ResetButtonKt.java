/*
 * Draws a reset icon, rotated by an animated angle driven from a remembered Boolean state and
 * clickable through a cached ClickDispatcher wrapping onClick, then gives the scope a FilterEvent
 * built from the same arguments.
 */
package app.search;

import ui.scroll.t0_2;

import com.brandicorp.brandi3.R;

import app.ui.extension.ComposeExtensions;

import app.inapp.w0_2;

import app.ui.items.ClickDispatcher;

import kotlin.jvm.functions.Function0;

import u0.c2_2;
import u0.g1_2;
import u0.s3_2;

public final class ResetButtonKt {
    public static final void ResetButton(androidx.compose.ui.e_2 modifier, Function0 onClick, u0.k_2 composer, int i) {
        int i2;
        u0.n_2 composerImpl = composer.o(-458886831);
        // Bits under mask 14 are filled only when the caller left them zero: 4 if G(modifier) is
        // true, else 2; bits under mask 112 likewise get 32 or 16 from k(onClick).
        if ((i & 14) == 0) {
            i2 = (composerImpl.G(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerImpl.k(onClick) ? 32 : 16;
        }
        int i3 = i2;
        // For example i = 0 with G and k both false gives 2 | 16 = 18, and 18 & 91 = 18, so
        // drawing is skipped when r() is true.
        if ((i3 & 91) == 18 && composerImpl.r()) {
            composerImpl.v();
        } else {
            composerImpl.e(-1652758462);
            Object remembered = composerImpl.f();
            // The state is created once, starting at false; later passes reuse the same object.
            if (remembered == u0.k_2.a_2.a) {
                remembered = k1.o_2.e(Boolean.FALSE, s3_2.a);
                composerImpl.A(remembered);
            }
            g1_2 mutableState = (g1_2) remembered;
            composerImpl.T(false);
            float f = 360.0f;
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                f = 0.0f;
            }
            // Rotates the icon by an animated angle over a rounded background
            androidx.compose.ui.e_2 decorated = androidx.compose.foundation.layout.g_2.f(
                    androidx.compose.foundation.c_2.c(w0_2.o(modifier,
                            ((Number) a0.g_2.b(f, a0.n_2.d(400, 0, a0.i0_2.d, 2), null, composerImpl, 0, 28).getValue())
                                    .floatValue()),
                            a3.b_2.c(4293191401L), m0.f_2.a), 6);
            composerImpl.e(-1652743990);
            boolean z = (i3 & 112) == 32;
            Object remembered2 = composerImpl.f();
            // The dispatcher is rebuilt only when the onClick bits equal 32 or nothing is cached
            // yet; otherwise the earlier ClickDispatcher, holding the earlier onClick, stays in
            // use.
            if (z || remembered2 == u0.k_2.a_2.a) {
                remembered2 = new ClickDispatcher(onClick);
                composerImpl.A(remembered2);
            }
            composerImpl.T(false);
            t0_2.a(h2.d_2.a(composerImpl, R.drawable.ic_reset_line_s), null, ComposeExtensions.clickable(decorated, false, null, (Function0) remembered2, 15), null, null, 0.0f, null, composerImpl, 56, 120);
            // Set after the icon is placed, so the first pass reads false (angle 0) and later
            // passes read true (angle 360).
            mutableState.setValue(Boolean.TRUE);
        }
        c2_2 scope = composerImpl.V();
        if (scope != null) {
            scope.d = new FilterEvent(modifier, onClick, i);
        }
    }
}
