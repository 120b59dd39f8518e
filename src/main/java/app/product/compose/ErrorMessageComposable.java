/*
 * Composable lambda that draws a top-bar title taken from the trash navigation item, using an
 * empty string when that title is null.
 */
package app.product.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

import analytics.payback.NavItem;

import androidx.compose.runtime.Composer;

public final class ErrorMessageComposable implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Draws unless the changed flags mark the input unchanged and the composer is skipping, in
        // which case the whole group is skipped.
        if (((((Number) changedArg).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
            String title = NavItem.Trash.INSTANCE.title;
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
