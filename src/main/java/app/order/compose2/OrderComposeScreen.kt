package app.order.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import app.base.list.rememberFilterRepositoryHolder
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import tracking.BreadcrumbSource
import analytics.payback.PaybackComponent
import analytics.payback.NavItem
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.showRefreshableContent
import app.compose.lambda.ThreeSlotBar
import app.theme.AppColors
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent

/**
 * Screen for the order place step. It forwards one-off view model events to the activity-level
 * view model and shows the orderer section as a single lazy item.
 */
class OrderComposeScreen(
    tracker: PaybackComponent,
    val viewModel: OrderComposeViewModel,
    private val activityViewModel: MainViewModel
) : BaseComposeScreen() {
    override fun getEvents(): BreadcrumbSource = NavItem.OrderPlace

    override fun getNavigator(): BaseMviViewModel? {
        return viewModel
    }

    @Composable
    fun activityViewModelEffect() {
        // Keyed on the view model's scope, so collection restarts only when that scope object
        // changes, not on every recomposition.
        LaunchedEffect(key1 = viewModel.scope) {
            viewModel.scope.onEach { event ->
                when (event) {
                    is RefreshEvent.RefreshPointEvent -> {
                        // Point refreshes are forwarded as a count page event so the activity can
                        // update its shared count.
                        activityViewModel.sendPageEvent(PageEvent.CountEvent.Point(event.point))
                    }

                    is RefreshEvent.RefreshTodayListEvent -> {
                        activityViewModel.onTodayList(event.todayInfo.fastList, event.todayInfo.todayList)
                    }
                }
            }.collect()
        }
    }

    @Composable
    override fun composeContent() {
        val filterHolder = rememberFilterRepositoryHolder()
        val ordertemporary = viewModel.eventIds.orderTemporaryData.getValue(this)
        val ordererInfo = viewModel.eventIds.ordererInfoState.getValue(this)
        // rememberSaveable keeps the payment confirm effect state across activity recreation, not
        // only across recomposition.
        val confirmPaymentEffectState = rememberSaveable { mutableStateOf(ConfirmPaymentEffect()) }
        activityViewModelEffect()
        // Uses the same key as the effect above, so both start and restart together.
        LaunchedEffect(key1 = viewModel.scope) {
            OrderCreateBodyCoroutine(this@OrderComposeScreen)
        }
        showRefreshableContent(
            listScrollState = filterHolder,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.bgColorless),
        ) {
            item {
                OrdererInfoLazyItem(
                    orderTemporaryState = ordertemporary,
                    screen = this@OrderComposeScreen,
                    ordererInfo,
                    confirmPaymentEffectState
                )
            }
        }
    }

    @Composable
    override fun EmptyContent() {
        ThreeSlotBar(
            containerStyle = TravelCardStyle.ContainerStyle.Card,
            topSlot = {
                EmptyTitleContent()
            })
    }
}
