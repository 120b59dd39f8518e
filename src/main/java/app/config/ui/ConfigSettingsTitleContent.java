/*
 * Composable body that draws the settings screen title through TopBarKt.TitleText, taking the text
 * from the NavItem.Settings singleton.
 */
package app.config.ui;

import analytics.payback.NavItem;
import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

public final class ConfigSettingsTitleContent implements Function2 {

    @Override
    public final Object invoke(Object obj, Object num) {
        final k_2 composer = (k_2) obj;

        int intValue = ((Number) num).intValue();
        // Skip when nothing changed and the composer is skipping.
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            NavItem navItem = NavItem.Settings.INSTANCE;
            String title = navItem.title;
            // A null title on the NavItem falls back to a fixed string literal, so TitleText
            // always receives non-null text.
            if (title == null) {
                title = "\uc124\uc815";
            }
            String str = title;
            TopBarKt.TitleText(null, str, null, null, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
