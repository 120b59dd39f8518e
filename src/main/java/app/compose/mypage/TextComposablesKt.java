package app.compose.mypage;

import androidx.compose.foundation.layout.FillElement;

import app.theme.AppTheme;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import ui.PretendardTextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

public final class TextComposablesKt {
    public static final void showLabel(String text, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-147278673);
        // Drawing is skipped through v() only when bits 0, 1 and 3 of changed equal 2 and r()
        // holds. For example, 2 can skip; 3 always draws.
        if ((changed & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            FillElement fillElement = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float f = 16;
            PretendardTextKt.Text(text, ComposeJavaBridges.padding(fillElement, f, f, f, 2), 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    ComposeJavaBridges.copyColorAndWeight(AppTheme.typography.body, ColorKt.Color(4290231231L), FontWeight.Companion.getBold()), false,
                    false, composerImpl, 6, 0, 458748);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        // A TextLambda is attached only when the scope is non-null.
        if (scope != null) {
            scope.updateScope(new TextLambda(text, changed));
        }
    }
}
