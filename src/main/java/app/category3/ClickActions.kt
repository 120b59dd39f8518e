/*
 * Click handler that picks its action from an integer mode. Mode 0 reads a phone-number string
 * resource through the payload as a Context and tracks a call event. Any other value reports
 * PermissionGranted to the payload's view model tracker as a ConfigListContent.
 */
package app.category3

import android.content.Context
import com.brandicorp.brandi3.R
import app.navigation.NavigationEvent
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem.PermissionAlarm.PermissionGranted
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListContent

class ClickActions(
    private val kvcDisposable: Int,
    private val nodePayload: Any
) : () -> Unit {
    override fun invoke() {
        // The payload is cast to match the mode, so a mismatched pair throws ClassCastException.
        when (kvcDisposable) {
            0 -> {
                val context = nodePayload as Context
                NavigationEvent.CallEvent(context.getString(R.string.brandi_call_number)).track()
            }
            else -> {
                val parentList = nodePayload as ConfigListContent
                parentList.viewModel.tracker(PermissionGranted)
            }
        }
    }
}
