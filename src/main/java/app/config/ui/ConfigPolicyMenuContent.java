/*
 * Composable body that draws two fixed clickable rows for the held ConfigListContent. One row uses
 * a ToggleEmailAction and the other an AgreementMenuClickAdapter, and both are built around the
 * same content. When the changed flags and the composer allow skipping, neither row is emitted and
 * the composer skips to the end of its group.
 */
package app.config.ui;

import app.ui.compose4.ClickableWeightedRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.AgreementMenuClickAdapter;
import androidx.compose.runtime.Composer;

public final class ConfigPolicyMenuContent implements Function2 {

    public final kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent content;

    public ConfigPolicyMenuContent(
            kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent configListContent) {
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
            // This row sends its menu event to the view model of ConfigListContent.
            ClickableWeightedRow.show(
                    "\uac1c\uc778\uc815\ubcf4\ucc98\ub9ac\ubc29\uce68", false, false,
                    new ToggleEmailAction(
                            this.content),
                    null, composer, 6, 22);
            // This adapter comes from the app.home package, yet it gets the same content reference
            // and the same row arguments as the row above, so the two rows differ only in label
            // and action.
            ClickableWeightedRow.show(
                    "\uc774\uc6a9\uc57d\uad00", false, false,
                    new AgreementMenuClickAdapter(this.content),
                    null, composer, 6, 22);
        }
        return Unit.INSTANCE;
    }
}
