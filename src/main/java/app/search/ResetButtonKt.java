package app.search;

import ui.scroll.t0_2;

import com.brandicorp.brandi3.R;

import app.ui.extension.ComposeExtensions;

import app.inapp.w0_2;

import app.ui.items.ClickDispatcher;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.ColorKt;
import app.ui.compose.ComposeJavaBridges;
import androidx.compose.ui.res.PainterResources_androidKt;
public final class ResetButtonKt {
    public static final void ResetButton(androidx.compose.ui.Modifier modifier, Function0 onClick, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer.startRestartGroup(-458886831);
        // When the caller gave no flags for modifier in bits 0-3, record 4 if it differs from last
        // time and 2 if it is the same.
        if ((i & 14) == 0) {
            i2 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same for onClick in bits 4-6: 32 if it differs, 16 if it is the same.
        if ((i & 112) == 0) {
            i2 |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        int i3 = i2;
        // Masked value 18 means both arguments are unchanged (2 | 16), so the body is skipped if
        // the composer allows it.
        if ((i3 & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceableGroup(-1652758462);
            Object remembered = composerImpl.rememberedValue();
            // The flag starts false on first composition, so the first frame targets 0 degrees.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            composerImpl.endReplaceableGroup();
            float f = 360.0f;
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                f = 0.0f;
            }
            // Rotates the icon by an animated angle over a rounded background
            androidx.compose.ui.Modifier decorated = ComposeJavaBridges.padding(ComposeJavaBridges.background(w0_2.o(modifier,
                            ((Number) a0.g_2.b(f, a0.n_2.d(400, 0, a0.i0_2.d, 2), null, composerImpl, 0, 28).getValue())
                                    .floatValue()), ColorKt.Color(4293191401L), m0.f_2.a), 6);
            composerImpl.startReplaceableGroup(-1652743990);
            // ClickDispatcher is rebuilt only when onClick was reported changed (bit 32), or on
            // first composition.
            boolean z = (i3 & 112) == 32;
            Object remembered2 = composerImpl.rememberedValue();
            if (z || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new ClickDispatcher(onClick);
                composerImpl.updateRememberedValue(remembered2);
            }
            composerImpl.endReplaceableGroup();
            t0_2.a(PainterResources_androidKt.painterResource(R.drawable.ic_reset_line_s, composerImpl, 0), null, ComposeExtensions.clickable(decorated, false, null, (Function0) remembered2, 15), null, null, 0.0f, null, composerImpl, 56, 120);
            // Set after the first draw, so the next composition animates the icon from 0 to 360
            // degrees over 400 ms.
            mutableState.setValue(Boolean.TRUE);
        }
        // Re-runs this call with the same arguments when the scope is invalidated.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FilterEvent(modifier, onClick, i));
        }
    }
}
