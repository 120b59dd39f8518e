package app.refund.ui;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import app.theme.AppTheme;

import app.theme.AppColors;

import app.ui.compose3.PretendardText;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.compose.ComposeJavaBridges;

public final class PaddedTextBlock {
    /**
     * Renders text with optional top padding. Bit 1 of i2 marks addTopPadding as defaulted, in
     * which case it becomes true.
     */
    public static final void render(final String str, final boolean z, Composer composer, final int i, final int i2) {
        boolean z2 = z;
        int i3;
        Composer impl = composer.startRestartGroup(688255652);
        // A defaulted flag is marked static in its slot (48 = bits 4 and 5), so its value is never
        // compared.
        if ((i2 & 2) != 0) {
            i3 = i | 48;
        } else if ((i & 112) == 0) {
            // With no caller info in bits 4-6 (mask 112), compare z: 32 if changed, 16 if the
            // same.
            i3 = (impl.changed(z2) ? 32 : 16) | i;
        } else {
            i3 = i;
        }

        // Skips only when bit 0 is clear and both slots read "same". Example: i = 2 with z
        // unchanged gives i3 = 18.
        if ((i3 & 91) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if ((i2 & 2) != 0) {
                z2 = true;
            }

            float f = 20;
            float f2 = 0;
            // Top padding is 20 when the flag holds and 0 otherwise.
            float f3 = z2 ? f : f2;
            Modifier m2 = ComposeJavaBridges.padding(Modifier.Companion, 0.0f, f3, 0.0f, 8).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            float f4 = 16;
            float f5 = 6;
            Modifier m4 = ComposeJavaBridges.padding(m2, f4, f5, 0.0f, f5);
            TextStyle defaultBodyText = AppTheme.typography.defaultBodyText;
            FontWeight fontWeights = FontWeight.Companion.getNormal();
            TextStyle textStyle = ComposeJavaBridges.copyColorAndWeight(defaultBodyText, AppColors.textColor(), fontWeights);

            PretendardText.Text(str, m4, 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, false, false, impl, 6, 0, 458748);
        }

        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the original i and i2, so a restart re-applies the same default.
            endRestartGroup.updateScope(new PaddedTextBlockRecompose(i, i2, str, z2));
        }
    }
}
