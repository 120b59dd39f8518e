package app.home

import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent

/**
 * The settings list's terms row: sends the delivery notice-alarm event, which ConfigListViewModel
 * turns into the web page effect.
 */
class AgreementMenuClickAdapter(private val receiver: ConfigListContent) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.sendEvent(ConfigItem.AlarmConfig.NoticeAlarm.DeliveryAlarm.INSTANCE)
    }
}
