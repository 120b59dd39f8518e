package app.callback

import app.base2.BaseFragment
import kr.co.quavorix.brandi_app.app.page.PageEvent

/**
 * A page's common effect, run after each composition. Kind 1 is the notifications page: while it
 * is shown the alarms count as seen, so the main new-alarm badge count is set to 0 (the page's own
 * RefreshAlarmCount effect asks the server for the count again). It is the only kind in use.
 */
class FlagOrNavigateLambda(private val kind: Int, private val fragment: BaseFragment<*, *>) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            fragment.activityViewModel.sendPageEvent(PageEvent.CountEvent.AlarmCount(0))
        }
    }
}
