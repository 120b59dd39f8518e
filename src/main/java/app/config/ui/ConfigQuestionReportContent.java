/*
 * Composable body that draws a single clickable row whose action is a ToggleSmsAction bound to the
 * held ConfigListContent. Outside the skip path, each call builds a new action and emits the row
 * once.
 */
package app.config.ui;

import app.ui.compose4.ClickableWeightedRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.k_2;

public final class ConfigQuestionReportContent implements Function2 {

    public final kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent content;

    public ConfigQuestionReportContent(kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent configListContent) {
        this.content = configListContent;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        final k_2 composer = (k_2) obj;

        int intValue = ((Number) num).intValue();
        // Skip when nothing changed and the composer is skipping.
        if ((intValue & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            // The receiver, its class, the name questionAndReportMenuClickListener and the JVM
            // descriptor ()V (no arguments, void return) together identify the ConfigListContent
            // method that this action stands for.
            final ToggleSmsAction action =
                    new ToggleSmsAction(
                            0,
                            this.content,
                            kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent.class,
                            "questionAndReportMenuClickListener",
                            "questionAndReportMenuClickListener()V",
                            0);
            ClickableWeightedRow.show("\ubb38\uc758/\uc2e0\uace0\ud558\uae30", false, false, action, null, composer, 6, 22);
        }
        return Unit.INSTANCE;
    }
}
