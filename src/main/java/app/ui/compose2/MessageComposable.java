/*
 * Draws a full-width bold heading, with text from the string resource in state.textRes, inside a
 * Compose restart group so the runtime can skip the drawing or run it again.
 */
package app.ui.compose2;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.AppColors;
import app.ui.compose3.PretendardText;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

public final class MessageComposable {
    public static final void MessageComposable(SaleHeaderType state, Composer composer, int changed) {
        // startRestartGroup must be paired with the endRestartGroup below on both paths, drawn or
        // skipped.
        Composer composer2 = composer.startRestartGroup(2131445479);
        // Draws the text unless the composer reports that this group can be skipped.
        if ((changed & 11) != 2 || !composer2.getSkipping()) {
            String text = StringResources_androidKt.stringResource(state.textRes, composer2, 0);
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float padding = (float)16;

            // The text gets padding of 16, 22, 16 and 14, and its style is the default TextStyle
            // set to 18 sp, the heading colour and bold weight.
            PretendardText.Text(text, ComposeJavaBridges.padding(modifier, padding, 22, padding, 14), 0L, 0L, 0L, null, null,
                    null,
                    0L, null, null,
                    0L, 0, false, 0, null, ComposeJavaBridges.copyColorAndWeight(ComposeJavaBridges.copyFontSize(TextStyle.Companion.getDefault(),
                            TextUnitKt.getSp(18)),
                            AppColors.headingText(),
                            FontWeight.Companion.getBold()), false, false, composer2, 0, 0, 458748);
        } else {
            composer2.skipToGroupEnd();
        }

        ScopeUpdateScope recompose = composer2.endRestartGroup();
        // endRestartGroup returns null when nothing needs restarting. Otherwise a SlotUpdateAction
        // is registered to call this function again with the same state.
        if (recompose != null) {
            recompose.updateScope(new SlotUpdateAction(state, changed));
        }

    }
}
