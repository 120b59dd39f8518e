/*
 * Hosts the home tab pager and turns home view-model events into UI actions: tab switches
 * (optionally applying a product filter to the target page), toasts and the push-agreement dialog.
 * Answers about notification permission arrive through the launcher registered in onCreate or
 * through onActivityResult. Both paths end in recording push agreement. On view creation it sends
 * one analytics view event, and it pauses and resumes the notice dialog with the fragment.
 */
package kr.co.quavorix.brandi_app.app.page.main_home_frag

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import com.brandicorp.brandi3.R
import app.base.ui.BaseComposeScreen
import app.navigation.DialogEvent
import app.ui.widgets.NotificationPermissionResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.MainActivity
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigItem
import kr.co.quavorix.brandi_app.app.page.config_frag.config.ConfigListViewModel
import kr.co.quavorix.brandi_app.databinding.FragmentDummyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.main.tracking.AlarmType
import app.main.tracking.PushChannel
import analytics.event.AnalyticsEvent
import analytics.event.ViewBatch
import app.inapp.BluxSdk
import brandi.tracking.EventTracker

class HomeComposeFragment : BaseFragment<FragmentDummyBinding, HomeViewModel>(R.layout.activity_main_home) {

    /**
     * This is lateinit because it is assigned in onCreate, as registerForActivityResult must run
     * before the fragment starts; reading it earlier throws.
     */
    lateinit var notificationLauncher: ActivityResultLauncher<String>

    override val viewModel by viewModel<HomeViewModel>()

    /**
     * This is used only to send the member push-agreement event from onActivityResult.
     */
    val configViewModel by viewModel<ConfigListViewModel>()

    override val bind: (View) -> FragmentDummyBinding = FragmentDummyBinding::bind


    override fun composeScreen(): BaseComposeScreen {
        return HomePagerScreen(
            this,
            trackerService,
            viewModel,
            activityViewModel
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored, and a detached fragment returns early.
        if (requestCode == 24338) {
            val notificationManager = NotificationManagerCompat.from(activity ?: return)
            // resultCode and data are not consulted; only the current notification setting
            // decides. If notifications are still off, nothing is sent.
            if (notificationManager.areNotificationsEnabled()) {
                // Guests record agreement through the home view model, and members send a PostPush
                // config event tagged POST_PUSH_DIALOG on the APP channel.
                if (isGuest()) {
                    viewModel.updatePushAgreement(true)
                } else {
                    configViewModel.sendEvent(
                        ConfigItem.AlarmConfig.PushItem.PostPush(
                            AlarmType.POST_PUSH_DIALOG,
                            PushChannel.APP
                        )
                    )
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // This yields the top bar's visibility, or true when no compose screen exists.
        return composeScreen?.isTopBarVisible ?: true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both outcomes are forwarded, so a denial records false.
        notificationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.updatePushAgreement(isGranted)
        }

        // The fragment is the observer owner, not its view, so composeScreen may still be null
        // here; the ?. calls then do nothing.
        viewModel.tabEvents.observe(this) { event ->
            when (event) {
                is HomeEvent.SwitchTab -> {
                    // The filter is applied to the target page before switching to it, and a null
                    // filter leaves that page's filter unchanged.
                    if (event.productFilter != null) {
                        composeScreen?.getHostFragment(event.tabPosition)?.setFilter(event.productFilter)
                    }
                    composeScreen?.setScreenPosition(event.tabPosition)
                }
                is HomeEvent.ShowToast -> {
                    // If the fragment has no context, the toast is dropped.
                    context?.let { Toast.makeText(it, event.message, Toast.LENGTH_SHORT).show() }
                }
                 else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        // The view model is notified before super.onPause().
        viewModel.onPausedNoticeDialog()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The notice dialog resumes only when the host is MainActivity.
        if (activity is MainActivity) {
            viewModel.onResumedNoticeDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blux view event for the GNB home page
        EventTracker()
        requireContext()
        Log.d("ShopBlux", "🔵 [gnbHomePage]")
        // The batch holds a single event with no custom properties and an empty item list.
        val batch = ViewBatch()
        val event = AnalyticsEvent("view_gnbhome_page")
        event.customProperties = null
        event.setItems(ArrayList<Any?>())
        batch.events.add(event)
        BluxSdk.sendEvents(batch)

        // Collection is tied to the view lifecycle, so collect() suspends until the view is
        // destroyed and then stops.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only AlarmOff triggers an action here, and every other effect passes through
            // unhandled.
            viewModel.effects.onEach { effective ->
                if (effective is HomeEvent.AlarmOff) {
                    // After the dialog closes, dialogMessage holds the label of the clicked button.
                    val dialogMessage = Ref.ObjectRef<String>()
                    dialogMessage.element = ""
                    DialogEvent.GoToPushAgreeDialogEvent(NotificationPermissionResult(this@HomeComposeFragment, dialogMessage)).dispatch()
                }
            }.collect()
        }
    }
}
