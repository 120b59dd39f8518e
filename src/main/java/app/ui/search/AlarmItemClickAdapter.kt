/*
 * Turns a tap on an alarm entry into a ClickReviewWrite event carrying the whole alarm, sent
 * through the notification screen's view model.
 */
package app.ui.search

import brandi.response.AlarmNotification.MyAlarmData
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationClick.Click.ClickReviewWrite
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationScreen

class AlarmItemClickAdapter(
    private val receiver: NotificationScreen,
) : (MyAlarmData) -> Unit {
    override fun invoke(alarm: MyAlarmData) {
        receiver.viewModel.sendEvent(ClickReviewWrite(alarm))
    }
}
