package app.coupon3;

import ui.scroll.s_2;

import app.dialog.filter.ChartDrawLambda;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

public final class PaddedDividerComposables {
    public static final void drawDivider(float f, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1379571670);
        int dirty = changed | (composerImpl.changed(f) ? 4 : 2);
        // Skip when the height is unchanged and the composer allows skipping
        if ((dirty & 11) != 2 || !composerImpl.getSkipping()) {
            androidx.compose.ui.Modifier paddedModifier = ComposeJavaBridges.padding(Modifier.Companion, 12, 0.0f, 12, 0.0f);
            composerImpl.startReplaceableGroup(-458844244);
            // The ChartDrawLambda is built only when the slot holds the empty marker. It is then
            // stored, so later passes reuse one instance.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new ChartDrawLambda(1);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceableGroup();
            s_2.a(ComposeJavaBridges.height(ComposeJavaBridges.width(paddedModifier, 1), f), (Function1) remembered, composerImpl, 48);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, it receives a SpacerComposable that repeats this call with the
        // same height and the original changed value, not dirty.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpacerComposable(changed, f));
        }
    }
}
