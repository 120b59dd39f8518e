/*
 * Lists what the notification screen can ask its host to do: show a toast, open a two-button
 * dialog, navigate to review writing or a product, refresh the alarm count, or do nothing through
 * IgnoredEffect. Every case is Tagged, and the sealed groups let a when over them be exhaustive.
 */
package kr.co.quavorix.brandi_app.app.page.main_my_page_frag.compose

import brandi.response.AlarmNotification
import app.proto.NonBlankText
import app.base.ui.Tagged

sealed class NotificationEffect : Tagged {

    data class ShowToast(
        val message: String
    ) : NotificationEffect()

    sealed class Dialog2 : NotificationEffect() {
        data class ShowTwoButtonDialog(
            val title: String?,
            val content: String?
        ) : Dialog2()
    }

    sealed class Navigation : NotificationEffect() {
        data class GoToReviewWrite(
            val myAlarmData: AlarmNotification.MyAlarmData
        ) : Navigation()

        /**
         * The product destination travels only as this NonBlankText, not as a product object.
         */
        data class GoToProduct(
            val amplitudeProductReferralBuilder: NonBlankText,
        ) : Navigation()
    }

    sealed class Event : NotificationEffect() {
        /** The new-alarm count changed, so the main badge asks for it again. */
        object RefreshAlarmCount : Event()
    }

    sealed class Ignored : NotificationEffect() {
        object IgnoredEffect : Ignored()
    }
}
