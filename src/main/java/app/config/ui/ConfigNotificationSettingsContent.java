/*
 * Composable body that draws the notification section from five boolean flags fixed at
 * construction, so showing changed settings needs a new instance. It draws a first toggle row,
 * then a replaceable group that holds three channel rows only while eventMarketingOn is true, then
 * a last toggle row. Each row gets its own action wrapping the held ConfigListContent. When the
 * changed flags and the composer allow skipping, nothing is emitted.
 */
package app.config.ui;

import app.ui.compose4.ClickableWeightedRow;
import app.ui.compose4.IconTextRow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ConfigNotificationSettingsContent implements Function2 {

    public final kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent content;

    /**
     * Decides whether the three channel rows appear, and sets the state shown by the first row.
     */
    public final boolean eventMarketingOn;

    public final boolean appPushOn;

    public final boolean smsOn;

    public final boolean emailOn;

    public final boolean nightMarketingOn;

    public ConfigNotificationSettingsContent(
            kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent configListContent,
            boolean eventMarketingOn, boolean appPushOn, boolean smsOn, boolean emailOn, boolean nightMarketingOn) {
        this.content = configListContent;
        this.eventMarketingOn = eventMarketingOn;
        this.appPushOn = appPushOn;
        this.smsOn = smsOn;
        this.emailOn = emailOn;
        this.nightMarketingOn = nightMarketingOn;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;

        int changed = ((Number) changedArg).intValue();
        // Skip when nothing changed and the composer is skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ClickableWeightedRow.show(
                    "\uc774\ubca4\ud2b8/\ub9c8\ucf00\ud305 \uc54c\ub9bc", this.eventMarketingOn, true,
                    null,
                    new ClickLogoutAction(
                            this.content),
                    composer, 390, 8);
            // The replaceable group brackets the conditional rows so the composer can tell the
            // shown case from the hidden case. The start and end calls must stay paired on both
            // paths, which is why endReplaceableGroup sits outside the if.
            composer.startReplaceableGroup(586747342);
            // Channel toggles are only shown while marketing notifications are on.
            if (this.eventMarketingOn) {
                // The three channel rows each send their own marketing alarm event and show their own
                // flag. Their order here is their on-screen order.
                IconTextRow.show(
                        this.appPushOn, "\uc571PUSH",
                        new ClickWithdrawAction(
                                this.content),
                        composer, 48);
                IconTextRow.show(
                        this.smsOn, "SMS",
                        new ClickAppInfoAction(
                                this.content),
                        composer, 48);
                IconTextRow.show(
                        this.emailOn, "\uc774\uba54\uc77c",
                        new ClickPolicyAction(
                                this.content),
                        composer, 48);
            }
            composer.endReplaceableGroup();
            // Drawn after the group whether or not the channel rows appear, so this row is always
            // present. Its shown state comes from nightMarketingOn.
            ClickableWeightedRow.show(
                    "\uc57c\uac04 \ud61c\ud0dd \uc54c\ub9bc (\ubc24 21\uc2dc ~ \uc544\uce68 08\uc2dc)", this.nightMarketingOn, true,
                    null,
                    new ClickSupportAction(
                            this.content),
                    composer, 390, 8);
        }
        return Unit.INSTANCE;
    }
}
