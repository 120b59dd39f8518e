/*
 * Renders a settings screen in Compose and turns the view model's one-off events into navigation,
 * dialogs, toasts and tracker calls. composeContent registers two effects, then shows refreshable
 * content with swipe disabled, filled by ConfigSectionLambda. addressEffect watches the activity
 * view model's today-delivery info and stores in viewModel.marketingEnabledCache whether the
 * address is incomplete. effects collects viewModel.configScope and reads that cache when it
 * builds the delivery-modify navigation, so the flag passed there reflects the latest delivery
 * info the effect has seen.
 */
package kr.co.quavorix.brandi_app.app.page.config_frag.config

import analytics.payback.NavItem
import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.compose.lambda.ThreeSlotBar
import app.compose.filter.ConfigSectionLambda
import tracking.BreadcrumbSource
import app.consent2.DialogBuilder
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import app.navigation.DialogEvent
import app.navigation.NavigationEvent
import app.navigation.NavigationEvent2
import app.navigation.NavigationEvent3
import app.navigation.UiEvent
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import app.theme.AppColors
import common.LineDivider

/**
 * listener is nullable; when it is null, confirming the logout dialog does nothing.
 */
class ConfigListContent(
    val tracker: PaybackComponent,
    val viewModel: ConfigListViewModel,
    val activityViewModel: MainViewModel,
    val listener: ConfigListFragment.LogoutAction?
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    override fun getEvents(): BreadcrumbSource = NavItem.Settings

    @Composable
    override fun composeContent() {
        effects()
        addressEffect()

        showRefreshableContent(
            modifier = Modifier.fillMaxSize().background(Color.White),
            swipeEnabled = false
        ) {
            ConfigSectionLambda(2, this@ConfigListContent).invoke(this)
        }
    }

    @Composable
    fun addressEffect() {
        val todayDelivery = activityViewModel.todayDeliveryInfoState.collectAsState().value.todayDeliveryInfoData

        // Keyed on the delivery data, so the check runs again whenever a different value is
        // collected, not on every recomposition.
        LaunchedEffect(todayDelivery) {
            // Both names must be non-null and non-empty: sido "서울" with an empty gungu gives
            // false.
            val hasAddress =
                todayDelivery.sido_name.isNullOrEmpty().not() &&
                        todayDelivery.gungu_name.isNullOrEmpty().not()

            // Stores the inverse, so the cache is true exactly when the address is incomplete,
            // e.g. true for the empty-gungu case above.
            viewModel.marketingEnabledCache = hasAddress.not()
        }
    }

    @Composable
    private fun effects() {
        val context = LocalContext.current

        // Keyed on the configScope instance, so collection restarts only if the view model exposes
        // a new flow; collect suspends for as long as the effect stays in composition.
        LaunchedEffect(viewModel.configScope) {
            // In the delivery-modify branch, the comparison with true turns a null cache into
            // false. AmplitudeTracker events are received but ignored.
            viewModel.configScope.collect { event ->
                when (event) {

                    is TrackingEvent.PushCategory.TrackerCategory.TrackerKindOne -> NavigationEvent2.GoToDeliveryModifyFragmentEvent(
                        "0201", viewModel.marketingEnabledCache == true
                    ).navigate()

                    is TrackingEvent.PushCategory.TrackerCategory.TrackerKindSeven -> {
                        NavigationEvent2.GoToEmptyEventD.navigate()
                    }

                    is TrackingEvent.PushCategory.TrackerCategory.TrackerKindThree -> {
                        NavigationEvent2.GoToEmptyEventA.navigate()
                    }

                    is TrackingEvent.PushCategory.TrackerCategory.TrackerKindSix -> {
                        NavigationEvent3.GoToCustomerCenterEvent.sendEvent()
                    }

                    is TrackingEvent.PushCategory.TrackerCategory.TrackerKindFive -> {
                        NavigationEvent.ReloadEvent.navigate()
                    }

                    is TrackingEvent.PushCategory.TrackerCategory.TrackerKindTwo -> {
                        NavigationEvent3.GoToWebEvent.sendEvent()
                    }

                    is TrackingEvent.PushCategory.TrackerCategory.TrackerKindFour -> {
                        // The dialog result bundle must carry "isResult" set to true before logout
                        // runs; a missing key counts as false, so cancelling or dismissing leaves
                        // the user logged in.
                        DialogEvent.GoToTwoButtonDialogEvent(
                            DialogBuilder.ConfirmDialogParams(
                                title = "로그아웃",
                                message = "로그아웃 하시겠습니까?",
                                confirmText = "로그아웃",
                                cancelText = "취소"
                            ), twoButtonDialogListener = { if (it.getBoolean("isResult", false)) listener?.logout() }
                        ).dispatch()
                    }

                    is TrackingEvent.PushCategory.TrackerCategory.TrackerKindEight -> NavigationEvent3.GoToUnregisterEvent.sendEvent()

                    is TrackingEvent.TrackerEvent.UserMember -> {
                        val userInfo = event.dataBean
                        // Forwards the event's dataBean unchanged to the payback tracker.
                        tracker.userMember(userInfo)
                    }

                    is TrackingEvent.TrackerEvent.PushToast -> {
                        // textResource is a string resource id, resolved with the composition's
                        // current Context.
                        val toastMessage = context.getString(event.textResource)

                        // The completion time is appended in parentheses, e.g. message "저장됨" and
                        // time "10:30" give "저장됨 (10:30)".
                        val title = "$toastMessage (${event.completedTime})"
                        UiEvent.ShowToastEvent(title).postEvent()
                    }

                    is TrackingEvent.TrackerEvent.AmplitudeTracker -> {
                    }

                    is TrackingEvent.TrackerEvent.BrazeTracker -> {
                        // The event's string resource is resolved and logged through the tracker's
                        // appsFlyerTracker.
                        tracker.appsFlyerTracker.logEvent(context.getString(event.stringResource))
                    }

                    is TrackingEvent.ShowToast -> UiEvent.ShowToastEvent(event.message).postEvent()
                }
            }
        }
    }

    @Composable
    override fun EmptyContent() {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Only the first and second slots are supplied; they hold the config composable and
            // the settings title.
            ThreeSlotBar(
                first = { ConfigComposableLambda() },
                second = { ConfigSettingsTitleContent() }
            )

            // The bottom divider is drawn only while state.value is false.
            if (!state.value) {
                LineDivider(
                    Modifier.align(Alignment.BottomStart),
                    1,
                    AppColors.divider
                )
            }
        }
    }
}
