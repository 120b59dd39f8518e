/*
 * Reads a result bundle and, only when its isResult flag is true, sends a post-push event to the
 * fragment's view model. The event carries the alarm type and push channel fixed at construction.
 */
package app.config.ui

import android.os.Bundle
import app.main.tracking.AlarmType
import app.main.tracking.PushChannel
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListFragment

class ConfigResultListener(
    private val fragment: ConfigListFragment,
    private val action : AlarmType,
    private val data : PushChannel
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // A missing isResult key reads as false, so an empty bundle sends no event.
        val isResult = bundle.getBoolean("isResult", false)
        if (isResult) {
            fragment.viewModel.sendEvent(
                ConfigItem.AlarmConfig.PushItem.PostPush(
                    action, data
                )
            )
        }
    }
}
