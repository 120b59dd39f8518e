/*
 * Draws a clickable control whose thumb target offset depends on enabled, then registers a
 * function that repeats the same call. drawPriceSlider either calls composerImpl.v() when the
 * dirty-bit test and r() allow it, or builds a sized, padded, clickable modifier and passes it
 * with a ProgressArcDrawer to s_2.a. The click wrapper and the drawer are read through f(), and
 * rebuilt and stored with A() only when their bits report a change or f() returns the k_2.a_2.a
 * marker. Afterwards a PriceRangeSliderContent goes into the scope from V().
 */
package app.ui.compose4;

import app.compose.ui.NullableInvoke;

import ui.scroll.s_2;

import d2.e2_2;

import app.ui.extension.ComposeExtensions;

import k1.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import u0.c2_2;
import u0.k_2;
import u0.k_2$a_2$a;
import u0.n_2;
import u0.p3_2;

public final class PriceFilterSlider
{
    public static final void drawPriceSlider(final boolean enabled, float value, long startColor, long endColor, long trackColor, long thumbColor, final Function0 onClick, final k_2 composer, final int changed) {
        final n_2 composerImpl = composer.o(-1002015741);
        // When the caller's bits under 0xE are zero, the result of c(enabled) adds 4 or 2; 0x36DB0
        // is ORed in either way.
        int dirty = ((changed & 0xE) == 0 ? changed | (composerImpl.c(enabled) ? 4 : 2) : changed) | 0x36DB0;
        if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.k(onClick) ? 1048576 : 524288;
        }
        if ((0x2DB6DB & dirty) == 599186 && composerImpl.r()) {
            composerImpl.v();
        }
        else {
            final long defaultStartColor = a3.b_2.c(4284835431L);
            final long defaultEndColor = a3.b_2.c(4290559422L);
            trackColor = a3.b_2.c(4278914061L);
            final long defaultThumbColor = a3.b_2.c(4293980658L);
            final float inset = 0;
            // radius is 20 / 2 - 0 = 10, so the enabled target passed to q0 is 37 - 10 - 0 = 27
            // and the disabled one is 0 + 10 = 10.
            final float radius = (float) 20 / 2 - inset;
            final float width = 37;
            final float height = 15;
            // Thumb position in pixels, moved to the far end when enabled
            float targetOffset;
            if (enabled) {
                // Each e(...) call in this method is closed by T(false) before its group ends;
                // keep that pairing when adding branches.
                composerImpl.e(-818583800);
                targetOffset = ((y2.d_2) composerImpl.H(e2_2.e_4)).q0(width - radius - inset);
                composerImpl.T(false);
            }
            else {
                composerImpl.e(-818466000);
                targetOffset = ((y2.d_2) composerImpl.H(e2_2.e_4)).q0(inset + radius);
                composerImpl.T(false);
            }
            final p3_2 offsetState = a0.g_2.b(targetOffset, null, null, composerImpl, 0, 30);
            final androidx.compose.ui.e_2 modifier = m_2.b(androidx.compose.foundation.layout.h_2.j(androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.e_2.a_2.a,
                    0.0F, (float) 2.5, 1), width, height), 1.0F);
            composerImpl.e(-996223968);
            final boolean clickChanged = (dirty & 0x380000) == 1048576;
            Object onClickValue = composerImpl.f();
            final k_2$a_2$a empty = k_2.a_2.a;
            if (clickChanged || onClickValue == empty) {
                onClickValue = new NullableInvoke(onClick, 1);
                composerImpl.A(onClickValue);
            }
            final Function0 onClickAction = (Function0) onClickValue;
            composerImpl.T(false);
            final androidx.compose.ui.e_2 clickableModifier = ComposeExtensions.clickable(modifier, false, null, onClickAction, 15);
            composerImpl.e(-996221427);
            // Uses | rather than ||, so G(offsetState) runs on every pass even when an earlier
            // test is already true; the drawer is rebuilt when any of these bits or offsetState
            // reports a change.
            final boolean drawerChanged = (dirty & 0x380) == 256 | (dirty & 0xE) == 4 | (dirty & 0x1C00) == 2048 | (0xE000 & dirty) == 16384
                    | (dirty & 0x70000) == 131072 | composerImpl.G(offsetState);
            Object drawer = composerImpl.f();
            if (drawerChanged || drawer == empty) {
                drawer = new ProgressArcDrawer(enabled, defaultStartColor, defaultEndColor, width, height, trackColor, defaultThumbColor, radius, offsetState);
                composerImpl.A(drawer);
            }
            final Function1 onDraw = (Function1) drawer;
            composerImpl.T(false);
            s_2.a(clickableModifier, onDraw, composerImpl, 0);
            // These reassignments make the restart function built below receive the colors drawn
            // here and a value of 1.0.
            endColor = defaultEndColor;
            thumbColor = defaultThumbColor;
            startColor = defaultStartColor;
            value = 1.0F;
        }
        final c2_2 scope = composerImpl.V();
        if (scope != null) {
            scope.d = new PriceRangeSliderContent(enabled, value, startColor, endColor, trackColor, thumbColor, onClick, changed);
        }
    }
}
