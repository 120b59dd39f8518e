/*
 * Draws a TitleText with NavItem.RestockAlert.INSTANCE.title as its text, or an empty string when
 * that title is null.
 */
package app.bookmark2;

import analytics.payback.NavItem;
import app.compose.lambda.TopBarKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ProductTitleContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Drawing is skipped only when the changed flags masked with 0xb equal 2 and the Composer
        // reports that it is skipping.
        if ((((Number) changedArg).intValue() & 0xb) != 2 || !composer.getSkipping()) {
            String title;
            title = NavItem.RestockAlert.INSTANCE.title;
            if (title == null) {
                title = "";
            }
            TopBarKt.TitleText(null, title, null, null, composer, 0, 29);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
