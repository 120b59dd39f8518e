package app.search;

import java.text.DecimalFormat;

import app.animation.s1_2;

import app.ui.compose3.PretendardText;

import app.theme.AppTheme;

import app.theme.AppColors;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

public final class ProductCountKt {
    public static final void showResultCount(final int count, final int i, Composer composer) {
        Composer composerImpl = composer.startRestartGroup(-344658184);
        // Skips when count is unchanged (2 in the low bits) and the composer allows it.
        if ((((composerImpl.changed(count) ? 4 : 2) | i) & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Grouped with default-locale symbols, for example 12345 becomes "12,345", followed by
            // the suffix literal; the int to double round trip keeps every int value exactly.
            String text = s1_2.b(new DecimalFormat("#,##0").format(Double.parseDouble(String.valueOf(count))), "개의 상품을 찾았어요!");
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.h_2.n(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f));
            PretendardText.Text(text, ComposeJavaBridges.padding(modifier, 16, 20, 16, 8), 0L, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, ComposeJavaBridges.copyColor(AppTheme.typography.bodyStyle, AppColors.textColor()), false, false, composerImpl, 0, 0, 458748);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Re-runs this call with the same count and flags when the scope is invalidated.
            scope.updateScope(new ProductCountContent(count, i));
        }
    }
}
