package app.notice;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import app.theme.AppColors;
import app.ui.compose3.PretendardText;

import font.FontWeights;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.AppTheme;

import androidx.compose.ui.text.TextStyle;

public final class TextRenderer {
    public static final void renderText(String text, Composer composer, int changed) {
        // The group key must stay the same on every call so the restart group matches across
        // recompositions.
        Composer restartComposer = composer.startRestartGroup(1367316597);
        // Nothing changed since the last composition: skip the group.
        if ((changed & 0xB) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            TextStyle textStyle = TextStyle.copyWith(AppTheme.typography.textPrimary, AppColors.textSecondary(), 0L, FontWeights.regular, null, null, 0L, null, 0, 0L, null, null, 16777210);
            PretendardText.Text(text, PaddingKt.padding(Modifier.Companion, 16, 18), 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, false, false, restartComposer, 54, 0, 458748);
        }
        // A null scope means no restart block is registered.
        ScopeUpdateScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            // Registers a block with the same text and changed value so this call can be redrawn
            // on its own.
            recomposeScope.updateScope(new TextLambda(text, changed));
        }
    }
}
