/*
 * Composable body for one menu section of the held ConfigListContent. It always draws two
 * clickable rows, and draws a third only when a flag read from the view model is true. Each row
 * gets a fresh action object wrapping the same content, created on every recomposition that is not
 * skipped. When the changed flags and the composer allow skipping, no rows are emitted and the
 * composer skips to the end of its group.
 */
package app.config.ui;

import app.ui.compose4.ClickableWeightedRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ConfigMenuListContent implements Function2 {

    public final kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent content;

    public ConfigMenuListContent(kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent configListContent) {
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
            // Each action sends its menu event to the view model of ConfigListContent.
            ClickableWeightedRow.show(
                    "\ubc30\uc1a1\uc9c0 \ubcc0\uacbd",
                    false,
                    false,
                    new SelectNotificationAction(
                            this.content),
                    null,
                    composer,
                    6,
                    22);
            ClickableWeightedRow.show(
                    "SNS \uacc4\uc815 \uc5f0\ub3d9",
                    false,
                    false,
                    new SelectInfoAction(
                            this.content),
                    null,
                    composer,
                    6,
                    22);

            // The password menu is only shown when the state allows it.
            if (this.content.readSingle(this.content.getViewModel().getPushSettingKeys().isEmailAccountType()).booleanValue()) {
                final SelectSecurityAction action =
                        new SelectSecurityAction(
                                this.content);
                ClickableWeightedRow.show(
                        "\ube44\ubc00\ubc88\ud638 \ubcc0\uacbd",
                        false,
                        false,
                        action,
                        null,
                        composer,
                        6,
                        22);
            }
        }
        return Unit.INSTANCE;
    }
}
