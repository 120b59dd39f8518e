/*
 * Composable body that draws two clickable rows for the held ConfigListContent. Each row gets its
 * own action object built around that content. When the changed flags and the composer allow
 * skipping, nothing is drawn and the composer jumps to the end of the group. Otherwise the rows
 * are emitted in a fixed order, and that order is their order on screen.
 */
package app.config.ui;

import app.ui.compose4.ClickableWeightedRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ConfigLogoutMenuContent implements Function2 {

    /**
     * Passed unchanged to each row action that invoke builds.
     */
    public final kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent content;

    public ConfigLogoutMenuContent(kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent configListContent) {
        this.content = configListContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;

        int changed = ((Number) changedArg).intValue();
        // Skip when nothing changed and the composer is skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Sends the logout menu event to the view model of ConfigListContent.
            final ToggleMarketingAction action =
                    new ToggleMarketingAction(
                            this.content);
            ClickableWeightedRow.show("\ub85c\uadf8\uc544\uc6c3", false, false, action, null, composer, 6, 22);

            // Sends the withdrawal menu event the same way.
            final ToggleNightAction action2 =
                    new ToggleNightAction(
                            this.content);
            ClickableWeightedRow.show(
                    "\ud0c8\ud1f4\ud558\uae30", false, false, action2, null, composer, 6, 22);
        }
        return Unit.INSTANCE;
    }
}
