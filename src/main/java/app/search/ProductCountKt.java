/*
 * Draws a text line announcing how many products were found, with the count digit-grouped, and
 * afterwards gives the scope a ProductCountContent, which calls showResultCount again with the
 * same count.
 */
package app.search;

import java.text.DecimalFormat;

import app.animation.s1_2;

import app.ui.compose3.PretendardText;

import style.AppTheme;

import app.theme.AppColors;

import u0.c2_2;

public final class ProductCountKt {
    public static final void showResultCount(final int count, final int i, u0.k_2 composer) {
        u0.n_2 composerImpl = composer.o(-344658184);
        // Drawing is skipped through v() only when r() is true and (h-bit | i) & 11 equals 2,
        // which needs i & 9 == 0; for example i = 1 always takes the drawing branch.
        if ((((composerImpl.h(count) ? 4 : 2) | i) & 11) == 2 && composerImpl.r()) {
            composerImpl.v();
        } else {
            // The int goes through a String and a double only to feed DecimalFormat "#,##0", which
            // adds grouping and no decimals, e.g. 12345 becomes "12,345" where the locale groups
            // with commas; the fixed suffix follows.
            String text = s1_2.b(new DecimalFormat("#,##0").format(Double.parseDouble(String.valueOf(count))), "개의 상품을 찾았어요!");
            androidx.compose.ui.e_2 modifier = androidx.compose.foundation.layout.h_2.n(androidx.compose.foundation.layout.h_2.a);
            PretendardText.Text(text, androidx.compose.foundation.layout.g_2.i(modifier, 16, 20, 16, 8), 0L, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, null, k2.z_2.a(AppTheme.Palette.bodyStyle, AppColors.textColor, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), false, false, composerImpl, 0, 0, 458748);
        }
        c2_2 scope = composerImpl.V();
        if (scope != null) {
            scope.d = new ProductCountContent(count, i);
        }
    }
}
