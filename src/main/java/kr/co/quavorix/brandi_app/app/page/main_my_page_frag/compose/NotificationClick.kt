/*
 * Models the notification screen's events as one sealed PagerScreenEvent hierarchy, split into a
 * new-count state and clicks, where each click carries only the part of the alarm data its handler
 * needs.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import brandi.response.AlarmNotification
import app.base.ui.PagerScreenEvent

sealed class NotificationClick : PagerScreenEvent {
    sealed class NewCountState : NotificationClick() {
        /**
         * Leaving out the count builds a state of zero new alarms.
         */
        data class NotificationNewCount(
            val newCount: Int = 0
        ) : NewCountState()
    }

    sealed class Click : NotificationClick() {
        data class ClickLinkType(
            val linkType: AlarmNotification.MyAlarmData.LinkType
        ) : Click()

        data class ClickProduct(
            val product: AlarmNotification.MyAlarmData.Product
        ) : Click()

        data class ClickReviewWrite(
            val myAlarmData: AlarmNotification.MyAlarmData
        ) : Click()
    }
}
