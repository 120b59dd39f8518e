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
     * Renders text with optional top padding. Bit 1 of defaults marks addTopPadding as defaulted, in
     * which case it becomes true.
     */
    public static final void render(final String text, final boolean addTopPadding, Composer composer, final int changed, final int defaults) {
        boolean padTop = addTopPadding;
        int dirty;
        Composer impl = composer.startRestartGroup(688255652);
        // A defaulted flag is marked static in its slot (48 = bits 4 and 5), so its value is never
        // compared.
        if ((defaults & 2) != 0) {
            dirty = changed | 48;
        } else if ((changed & 112) == 0) {
            // With no caller info in bits 4-6 (mask 112), compare addTopPadding: 32 if changed, 16 if the
            // same.
            dirty = (impl.changed(padTop) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }

        // Skips only when bit 0 is clear and both slots read "same". Example: changed = 2 with addTopPadding
        // unchanged gives dirty = 18.
        if ((dirty & 91) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            if ((defaults & 2) != 0) {
                padTop = true;
            }

            float topPaddingWhenSet = 20;
            float topPaddingWhenUnset = 0;
            // Top padding is 20 when the flag holds and 0 otherwise.
            float topPadding = padTop ? topPaddingWhenSet : topPaddingWhenUnset;
            Modifier paddedModifier = ComposeJavaBridges.padding(Modifier.Companion, 0.0f, topPadding, 0.0f, 8).then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            float startPadding = 16;
            float verticalPadding = 6;
            Modifier textModifier = ComposeJavaBridges.padding(paddedModifier, startPadding, verticalPadding, 0.0f, verticalPadding);
            TextStyle defaultBodyText = AppTheme.typography.defaultBodyText;
            FontWeight fontWeights = FontWeight.Companion.getNormal();
            TextStyle textStyle = ComposeJavaBridges.copyColorAndWeight(defaultBodyText, AppColors.textColor(), fontWeights);

            PretendardText.Text(text, textModifier, 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, false, false, impl, 6, 0, 458748);
        }

        ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores the original changed and defaults, so a restart re-applies the same default.
            endRestartGroup.updateScope(new PaddedTextBlockRecompose(changed, defaults, text, padTop));
        }
    }
}
