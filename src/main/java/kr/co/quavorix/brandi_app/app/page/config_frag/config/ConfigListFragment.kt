/*
 * Hosts the Compose settings list and drives the marketing-push consent flow. The screen content
 * shares the Koin-provided view model, and its logout callback goes to the application's logout.
 * Push requests reach sendPushSetting by two paths: MarketingPush events collected from the view
 * model's configScope flow while the view exists, and activity results. Activity results are acted
 * on only when the system reports notifications enabled. Both paths use the same request codes,
 * which sendPushSetting turns into a channel and alarm type before dispatching the push-agreement
 * bottom sheet event.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag.config

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseViewModel
import com.brandicorp.brandi3.R
import app.base2.BaseFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.databinding.ActivityDummyBinding
import app.config.ui.ConfigResultListener
import app.navigation.DialogEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.main.tracking.AlarmType
import app.main.tracking.PushChannel

class ConfigListFragment : BaseFragment<ActivityDummyBinding, ConfigListViewModel>(R.layout.fragment_dummy) {

    /**
     * Kept as an explicit Lazy so the viewModel override and composeScreen both read the same
     * resolved instance.
     */
    private val viewModelLazy: kotlin.Lazy<ConfigListViewModel> = viewModel<ConfigListViewModel>()

    override val viewModel: ConfigListViewModel
        get() = viewModelLazy.value

    override val bind = ActivityDummyBinding::bind

    override fun composeScreen(): BaseComposeScreen = ConfigListContent(
        tracker = trackerService,
        viewModel = viewModelLazy.value,
        activityViewModel = activityViewModel
    ) { onLogout() }

    private fun onLogout() {
        baseApplication.logout()
    }

    // Push agreement request codes: 1236 all, 1237 app, 1238 email, 1239 sms, 1240 night
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Checked once per result; if the app's notifications are off at system level, every
        // request code is dropped and no sheet opens.
        val isPushAgree = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        if (isPushAgree) {
            when (requestCode) {
                1236,
                1237,
                1238,
                1239,
                1240,
                -> sendPushSetting(requestCode)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is bound to the view lifecycle scope, so it stops when the view is
            // destroyed. Only MarketingPush objects map to a code; any other event yields null and
            // is skipped. Note that SmsPush maps to 1239 and NightPush to 1240.
            viewModelLazy.value.configScope.onEach { trackingEvent ->
                when (trackingEvent) {
                    is TrackingEvent.PushCategory.MarketingPush.AllPush -> 1236
                    is TrackingEvent.PushCategory.MarketingPush.AppPush -> 1237
                    is TrackingEvent.PushCategory.MarketingPush.EmailPush -> 1238
                    is TrackingEvent.PushCategory.MarketingPush.NightPush -> 1240
                    is TrackingEvent.PushCategory.MarketingPush.SmsPush -> 1239
                    else -> null
                }?.let { sendPushSetting(it) }
            }.collect()
        }
    }

    /**
     * What the settings screen calls when the member confirms the logout dialog.
     */
    fun interface LogoutAction {
        fun logout()
    }

    fun sendPushSetting(requestCode: Int) {
        // Both start null, so an unmatched code leaves them null and hits the early return below,
        // which keeps the later !! from throwing.
        var alarmType: AlarmType? = null
        var pushType: PushChannel? = null
        var isVisibleMarketingOn = true

        when (requestCode) {
            1236 -> {
                pushType = PushChannel.ALL
                alarmType = AlarmType.POST_MARKETING_PUSH
                isVisibleMarketingOn = true
            }
            1237 -> {
                pushType = PushChannel.APP
                alarmType = AlarmType.POST_MARKETING_PUSH
                isVisibleMarketingOn = true
            }
            1239 -> {
                pushType = PushChannel.SMS
                alarmType = AlarmType.POST_MARKETING_PUSH
                isVisibleMarketingOn = true
            }
            1238 -> {
                pushType = PushChannel.EMAIL
                alarmType = AlarmType.POST_MARKETING_PUSH
                isVisibleMarketingOn = true
            }
            1240 -> {
                pushType = PushChannel.NIGHT
                alarmType = AlarmType.POST_NIGHT_PUSH
                // The marketing toggle is shown only while marketing push is not yet agreed; for
                // example, 1240 with marketing already agreed gives isVisibleMarketingOn = false.
                isVisibleMarketingOn = !dataManager.filterDataSource.isMarketingPushAgreed()
            }
        }

        if (null in arrayOf(pushType, alarmType)) return

        // The request code is passed back as activityRequestCode, and the listener receives this
        // fragment plus the resolved alarm type and channel.
        DialogEvent.GoToPushAgreeBottomSheetDialogEvent(
            pushType = pushType!!,
            isVisibleMarketingOn = isVisibleMarketingOn,
            activityRequestCode = requestCode,
            resultListener = ConfigResultListener(this, alarmType!!, pushType!!)
        ).dispatch()
    }
}
