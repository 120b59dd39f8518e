/*
 * Handles the marketing push prompt's result bundle for the home fragment. When isResult is true,
 * it applies consent, requests the notification permission or opens the settings screen, depending
 * on API level and permission state; otherwise it withdraws consent. Guests are updated through
 * viewModel.updatePushAgreement and members through configViewModel events. The chosen click label
 * is written into resultRef, which is shared with the caller, and put in a JSON object under the
 * click-type key.
 */
package app.ui.widgets

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.base.ui.NavigationEffect2
import com.brandicorp.brandi3.R
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeComposeFragment
import app.util2.NotificationSettings
import org.json.JSONObject
import app.main.tracking.AlarmType
import app.main.tracking.PushChannel

/**
 * Each invoke overwrites resultRef.element, so the caller sees the label of the most recent
 * result.
 */
class NotificationPermissionResult(
    private val fragment: HomeComposeFragment,
    private val resultRef: Ref.ObjectRef<String>
) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        with(fragment) {
            configViewModel.run {
                // A missing isResult reads as false, so an empty bundle takes the decline path.
                if (result.getBoolean("isResult", false)) {
                    with(requireContext()) {
                        // On API 33 and above, the runtime permission is requested when it is
                        // not granted, and NotificationPermissionCallback then applies the consent.
                        // When it is already granted, consent is applied at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // When the permission is not granted and no rationale is due, the
                            // system prompt is launched straight away.
                            if (ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) != PackageManager.PERMISSION_GRANTED
                                &&
                                !requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                            ) {
                                notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            } else if (ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                if (isGuest()) {
                                    fragment.viewModel.updatePushAgreement(true)
                                } else configViewModel.sendEvent(
                                    ConfigItem.AlarmConfig.PushItem.PostPush(
                                        AlarmType.POST_PUSH_DIALOG,
                                        PushChannel.APP
                                    )
                                )
                            } else {
                                // Reached when the permission is not granted but a rationale is
                                // due. It launches the same request, so both not-granted cases end
                                // in the launcher.
                                notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                            }
                        } else {
                            // Below API 33 there is no runtime permission to ask for. When
                            // notifications are disabled, the user is sent to the settings intent
                            // for a result, and consent is not applied in this call.
                            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                                viewModel.sendCommonEvent(
                                    NavigationEffect2.ActivityEffect.StartActivityForResult(
                                        NotificationSettings.settingsIntent(this),
                                        24338
                                    )
                                )
                            } else {
                                // Braze 트래커와 라벨만 조회하고 이벤트는 보내지 않음
                                val brazeTracker = trackerService.analytics
                                getString(R.string.marketing_push_dialog_confirm_braze)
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
                    // Set on every isResult path, even when only a request or the settings screen
                    // was started.
                    resultRef.element = "알림받기"
                } else {
                    // isCancel true gives 닫기, and absent or false gives 거부하기, so a bundle holding
                    // only isResult = false yields 거부하기.
                    resultRef.element = if (result.getBoolean("isCancel", false)) "닫기" else "거부하기"
                    // Braze 트래커와 라벨만 조회하고 이벤트는 보내지 않음
                    val brazeTracker = trackerService.analytics
                    getString(R.string.marketing_push_dialog_decline_braze)
                    // A guest's push agreement is turned off on the device. Otherwise the push config
                    // is deleted.
                    if (isGuest()) {
                        fragment.viewModel.updatePushAgreement(false)
                    } else configViewModel.sendEvent(ConfigItem.AlarmConfig.PushItem.DeletePush())
                }
                // The label stored just above becomes the value under 클릭종류.
                JSONObject().put("클릭종류", resultRef.element)
            }
        }
    }
}
