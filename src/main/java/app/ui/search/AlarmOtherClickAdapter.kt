/*
 * Forwards an alarm's link type to the notification screen's view model, wrapped in a
 * ClickLinkType event.
 */
package app.ui.search

import brandi.response.AlarmNotification.MyAlarmData.LinkType
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationClick.Click.ClickLinkType
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose.NotificationScreen

class AlarmOtherClickAdapter(
    private val receiver: NotificationScreen,
) : (LinkType) -> Unit {
    override fun invoke(linkType: LinkType) {
        receiver.viewModel.sendEvent(ClickLinkType(linkType))
    }
}
