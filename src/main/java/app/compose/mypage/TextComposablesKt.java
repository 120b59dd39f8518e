/*
 * Draws text through PretendardTextKt.Text with body typography unless the skip check passes.
 * Either way, it then stores a TextLambda in the scope from V(), and that lambda calls showLabel
 * again with the same text.
 */
package app.compose.mypage;

import androidx.compose.foundation.layout.FillElement;

import theme.AppTheme;
import u0.c2_2;
import u0.k_2;
import u0.n_2;
import ui.PretendardTextKt;

public final class TextComposablesKt {
    public static final void showLabel(String text, k_2 composer, int changed) {
        n_2 composerImpl = composer.o(-147278673);
        // changed & 11 keeps bits 0, 1 and 3, and only a result of 2 allows skipping. For example,
        // changed = 2 or changed = 6 both qualify, but only if r() also returns true.
        if ((changed & 11) == 2 && composerImpl.r()) {
            composerImpl.v();
        } else {
            FillElement fillElement = androidx.compose.foundation.layout.h_2.a;
            float f = 16;
            PretendardTextKt.Text(text, androidx.compose.foundation.layout.g_2.i(fillElement, f, f, f, 2), 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    k2.z_2.a(AppTheme.typography.body, a3.b_2.c(4290231231L), 0L, p2.e0_2.o, null, null, 0L, null, 0, 0L, null, null, 16777210), false,
                    false, composerImpl, 6, 0, 458748);
        }
        c2_2 scope = composerImpl.V();
        if (scope != null) {
            scope.d = new TextLambda(text, changed);
        }
    }
}
