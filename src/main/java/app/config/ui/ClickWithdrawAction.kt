/*
 * A no-argument callback that, on each invocation, sends the all-marketing alarm item as an event
 * to the receiver's view model.
 */
package app.config.ui

import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent

class ClickWithdrawAction(private val receiver: ConfigListContent) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.sendEvent(ConfigItem.AlarmConfig.MarketingAlarm.MarketingAll.INSTANCE)
    }
}
