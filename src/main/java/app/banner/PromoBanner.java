/*
 * Composable body that, unless it may skip, shows a two-line text. The text sits on a modifier
 * built from the app background color and the shared corner shape via c_2.c, then g_2.g and
 * withPadding. It is styled through a copy of the theme text style that uses the primary and
 * secondary text colors.
 */
package app.banner;

import app.inapp.FirebaseHelper;

import app.theme.AppColors;

import app.ui.compose3.PretendardText;

import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shapes.DpUtils;

import graphics.ColorRoles;

import design.AppTheme;

import runtime.Composer;

public final class PromoBanner implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer1 = (Composer) object;
        // The second argument carries the change flags; when the masked value is 2 and the
        // composer allows skipping, nothing is emitted on this pass.
        if ((((Number) object2).intValue() & 0xb) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            long settingsLauncher = AppColors.background;
            ColorRoles.ShapeCorner cornerShape = ColorRoles.shapeCorner;
            androidx.compose.ui.e_2 registryNode = androidx.compose.foundation.c_2.c(androidx.compose.ui.e_2.a_2.a, settingsLauncher, cornerShape);
            // The 8 serves twice: as the second value given to g_2.g alongside 12, and converted
            // to dp for withPadding.
            float f = 8;
            androidx.compose.ui.e_2 regularField = androidx.compose.foundation.layout.g_2.g(registryNode, 12, f);
            PretendardText.Text("아래 추천 상품에는 광고 상품이\n포함되어 있어요.",
                    FirebaseHelper.withPadding(regularField, DpUtils.toDp(f)), 0L, 0L, 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, null,
                    TextStyle.copy(AppTheme.palette.textPrimary, AppColors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214), false,
                    false, composer1, 0, 0, 458748);
        }
        return Unit.INSTANCE;
    }
}
