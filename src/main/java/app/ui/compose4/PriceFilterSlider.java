package app.ui.compose4;

import app.compose.ui.NullableInvoke;

import ui.scroll.s_2;


import app.ui.extension.ComposeExtensions;

import k1.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.graphics.ColorKt;
import app.ui.compose.ComposeJavaBridges;

public final class PriceFilterSlider
{
    /**
     * Draws the slider as a clickable canvas. Only enabled and onClick affect the drawing; the
     * value and colors passed in are replaced by fixed defaults.
     */
    public static final void drawPriceSlider(final boolean enabled, float value, long startColor, long endColor, long trackColor, long thumbColor, final Function0 onClick, final Composer composer, final int changed) {
        final Composer composerImpl = composer.startRestartGroup(-1002015741);
        int dirty = ((changed & 0xE) == 0 ? changed | (composerImpl.changed(enabled) ? 4 : 2) : changed) | 0x36DB0;
        if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 1048576 : 524288;
        }
        // When the checked dirty bits show nothing changed and the composer allows skipping,
        // drawing is skipped and the arguments are kept as passed.
        if ((0x2DB6DB & dirty) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            final long defaultStartColor = ColorKt.Color(4284835431L);
            final long defaultEndColor = ColorKt.Color(4290559422L);
            trackColor = ColorKt.Color(4278914061L);
            final long defaultThumbColor = ColorKt.Color(4293980658L);
            final float inset = 0;
            // radius = 20 / 2 - 0 = 10, so the thumb target is 27 (37 - 10) when enabled and 10
            // when disabled, before conversion by toPx.
            final float radius = (float) 20 / 2 - inset;
            final float width = 37;
            final float height = 15;
            // Thumb position in pixels, moved to the far end when enabled
            float targetOffset;
            if (enabled) {
                composerImpl.startReplaceableGroup(-818583800);
                targetOffset = ComposeJavaBridges.toPx((androidx.compose.ui.unit.Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity()), width - radius - inset);
                composerImpl.endReplaceableGroup();
            }
            else {
                composerImpl.startReplaceableGroup(-818466000);
                targetOffset = ComposeJavaBridges.toPx((androidx.compose.ui.unit.Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity()), inset + radius);
                composerImpl.endReplaceableGroup();
            }
            final State offsetState = a0.g_2.b(targetOffset, null, null, composerImpl, 0, 30);
            final androidx.compose.ui.Modifier modifier = m_2.b(ComposeJavaBridges.size(ComposeJavaBridges.padding(Modifier.Companion, 0.0f, (float) 2.5), width, height), 1.0F);
            composerImpl.startReplaceableGroup(-996223968);
            final boolean clickChanged = (dirty & 0x380000) == 1048576;
            Object onClickValue = composerImpl.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // The click wrapper is rebuilt only when onClick changed or the slot is still empty,
            // so later passes reuse the same instance.
            if (clickChanged || onClickValue == empty) {
                onClickValue = new NullableInvoke(onClick, 1);
                composerImpl.updateRememberedValue(onClickValue);
            }
            final Function0 onClickAction = (Function0) onClickValue;
            composerImpl.endReplaceableGroup();
            final androidx.compose.ui.Modifier clickableModifier = ComposeExtensions.clickable(modifier, false, null, onClickAction, 15);
            composerImpl.startReplaceableGroup(-996221427);
            // The drawer is rebuilt when enabled, the offset state or any argument tracked by
            // these dirty bits changes.
            final boolean drawerChanged = (dirty & 0x380) == 256 | (dirty & 0xE) == 4 | (dirty & 0x1C00) == 2048 | (0xE000 & dirty) == 16384
                    | (dirty & 0x70000) == 131072 | composerImpl.changed(offsetState);
            Object drawer = composerImpl.rememberedValue();
            if (drawerChanged || drawer == empty) {
                drawer = new ProgressArcDrawer(enabled, defaultStartColor, defaultEndColor, width, height, trackColor, defaultThumbColor, radius, offsetState);
                composerImpl.updateRememberedValue(drawer);
            }
            final Function1 onDraw = (Function1) drawer;
            composerImpl.endReplaceableGroup();
            s_2.a(clickableModifier, onDraw, composerImpl, 0);
            // The defaults are written back so the restart lambda below replays what was actually
            // drawn, with value fixed at 1.0.
            endColor = defaultEndColor;
            thumbColor = defaultThumbColor;
            startColor = defaultStartColor;
            value = 1.0F;
        }
        final ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PriceRangeSliderContent(enabled, value, startColor, endColor, trackColor, thumbColor, onClick, changed));
        }
    }
}
