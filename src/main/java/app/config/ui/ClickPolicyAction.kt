/*
 * A no-argument callback that, on each invocation, sends the marketing-email alarm item as an
 * event to the receiver's view model.
 */
package app.config.ui

import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent

class ClickPolicyAction(private val receiver: ConfigListContent) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.sendEvent(ConfigItem.AlarmConfig.MarketingAlarm.MarketingEmail.INSTANCE)

    }
}
