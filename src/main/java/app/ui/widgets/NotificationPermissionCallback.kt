package app.ui.widgets

import androidx.activity.result.ActivityResultCallback
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeComposeFragment
import logging.AppLogger
import app.main.tracking.AlarmType
import app.main.tracking.PushChannel

/**
 * Handles the result of the notification permission request. A denial does nothing here, so push
 * consent stays as it was.
 */
class NotificationPermissionCallback(private val fragment: HomeComposeFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        AppLogger.debug("requestNotificationPermissionLauncher > $isGranted")
        if (isGranted) {
            /**
             * 마케팅 푸시알림 수신동의 디바이스권한 동의 시
             */
            with(fragment) {
                // Braze 트래커와 라벨만 조회하고 이벤트는 보내지 않음
                val brazeTracker = trackerService.analytics
                requireContext().getString(R.string.marketing_push_dialog_confirm_braze)
                // A guest's push agreement is turned on on the device. Only a member gets a
                // post-push config change. The two paths never both run.
                if (isGuest()) {
                    fragment.viewModel.updatePushAgreement(true)
                } else configViewModel.sendEvent(
                    ConfigItem.AlarmConfig.PushItem.PostPush(
                        AlarmType.POST_PUSH_DIALOG,
                        PushChannel.APP
                    )
                )
            }
        }
    }
}
