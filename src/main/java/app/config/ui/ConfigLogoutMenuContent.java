package app.config.ui;

import app.ui.compose4.ClickableWeightedRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * Draws two account exit rows: logout first, then unregister.
 */
public final class ConfigLogoutMenuContent implements Function2 {

    public final kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent content;

    public ConfigLogoutMenuContent(kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent configListContent) {
        this.content = configListContent;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        final Composer composer = (Composer) obj;

        int intValue = ((Number) num).intValue();
        // Skip when nothing changed and the composer is skipping.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Binds logoutMenuClickListener by name and "()V" descriptor; both must match
            // ConfigListContent.
            final ToggleMarketingAction action =
                    new ToggleMarketingAction(
                            0,
                            this.content,
                            kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent.class,
                            "logoutMenuClickListener",
                            "logoutMenuClickListener()V",
                            0);
            ClickableWeightedRow.show("\ub85c\uadf8\uc544\uc6c3", false, false, action, null, composer, 6, 22);

            // Binds unRegisterMenuClickListener the same way; renaming the method requires
            // updating these strings.
            final ToggleNightAction action2 =
                    new ToggleNightAction(
                            0,
                            this.content,
                            kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent.class,
                            "unRegisterMenuClickListener",
                            "unRegisterMenuClickListener()V",
                            0);
            ClickableWeightedRow.show(
                    "\ud0c8\ud1f4\ud558\uae30", false, false, action2, null, composer, 6, 22);
        }
        return Unit.INSTANCE;
    }
}
