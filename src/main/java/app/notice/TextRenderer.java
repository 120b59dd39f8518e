/*
 * Draws text in the secondary color with normal weight, padded 16 by 18, inside a restartable
 * compose group. When the group ends with a live recompose scope, a TextLambda holding the text is
 * registered, so the runtime can call renderText again on recomposition.
 */
package app.notice;

import androidx.compose.ui.Modifier;

import app.theme.AppColors;
import app.ui.compose3.PretendardText;

import androidx.compose.ui.text.font.FontWeight;
import app.ui.compose.ComposeJavaBridges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.theme.AppTheme;

import androidx.compose.ui.text.TextStyle;

public final class TextRenderer {
    public static final void renderText(String text, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(1367316597);
        // Nothing changed since the last composition: skip the group.
        if ((changed & 0xB) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The base style is the theme's primary text style with only the color and weight
            // replaced.
            TextStyle textStyle = ComposeJavaBridges.copyColorAndWeight(AppTheme.typography.textPrimary, AppColors.textSecondary(), FontWeight.Companion.getNormal());
            PretendardText.Text(text, ComposeJavaBridges.padding(Modifier.Companion, 16, 18), 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, false, false, restartComposer, 54, 0, 458748);
        }
        // endRestartGroup returns null when nothing read in this group can trigger recomposition,
        // and in that case no restart lambda is registered.
        ScopeUpdateScope recomposeScope = restartComposer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new TextLambda(text, changed));
        }
    }
}
