/*
 * Composable top-bar title that draws the attendance-check NavItem title through
 * TopBarKt.TitleText.
 */
package app.attendance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics.payback.NavItem;

import app.compose.lambda.TopBarKt;

import androidx.compose.runtime.Composer;

public final class AttendanceTitleContent implements Function2 {
    @Override
    public Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        // Example: b = 6 gives 6 & 11 = 2, so a skipping composer jumps to the group end.
        if ((((Number) b).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = NavItem.AttendanceCheck.INSTANCE.title;
            // A null title becomes the empty string.
            TopBarKt.TitleText(null, title == null ? "" : title, null, null, composer, 0, 29);
        }
        return Unit.INSTANCE;
    }
}
