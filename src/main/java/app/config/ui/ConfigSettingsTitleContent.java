package app.config.ui;

import analytics.payback.NavItem;
import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Draws the settings title text, taken from the Settings nav item.
 */
public final class ConfigSettingsTitleContent implements Function2 {

    @Override
    public final Object invoke(Object obj, Object num) {
        final Composer composer = (Composer) obj;

        int intValue = ((Number) num).intValue();
        // Skip when nothing changed and the composer is skipping.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NavItem navItem = NavItem.Settings.INSTANCE;
            String title = navItem.title;
            // A null nav item title falls back to a fixed label, so TitleText always gets a
            // non-null string.
            if (title == null) {
                title = "\uc124\uc815";
            }
            String str = title;
            TopBarKt.TitleText(null, str, null, null, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
