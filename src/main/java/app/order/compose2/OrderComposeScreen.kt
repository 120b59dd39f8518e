/*
 * Hosts the order screen: it gives the view model as navigator, reports the OrderPlace breadcrumb
 * and renders the orderer section inside a refreshable list. On composition it starts two effects
 * keyed on viewModel.scope, one forwarding refresh events to the activity's MainViewModel and one
 * running orderCreateBody for this screen. The orderer section reads orderTemporaryData and
 * ordererInfoState, which GetOrdersTemporaryAction fills from the loaded temporary order.
 */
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
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.quavorix.brandi_app.app.page.MainViewModel
import kr.co.quavorix.brandi_app.app.page.PageEvent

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
        // Keyed on viewModel.scope, so the collector is started once per scope object and
        // cancelled when it leaves composition, not restarted on each recomposition.
        LaunchedEffect(key1 = viewModel.scope) {
            viewModel.scope.onEach { event ->
                when (event) {
                    is RefreshEvent.RefreshPointEvent -> {
                        // The refreshed point total is widened to Long for the activity's count
                        // event.
                        activityViewModel.sendPageEvent(PageEvent.CountEvent.Point(event.point.toLong()))
                    }

                    is RefreshEvent.RefreshTodayListEvent -> {
                        // Null entries are dropped here, since the event carries the raw fast and
                        // today lists copied in GetOrdersTemporaryAction.
                        activityViewModel.updateTodayInfo(event.todayInfo.fastList.filterNotNull(), event.todayInfo.todayList.filterNotNull())
                    }
                }
            }.collect()
        }
    }

    @Composable
    override fun composeContent() {
        val filterHolder = rememberFilterRepositoryHolder()
        val ordertemporary = viewModel.eventIds.orderTemporaryData.get(this)
        val ordererInfo = viewModel.eventIds.ordererInfoState.get(this)
        // Whether the orderer section is open. rememberSaveable keeps it across activity
        // recreation, not only across recomposition; the section starts open.
        val ordererInfoExpanded = rememberSaveable { mutableStateOf(true) }
        // Called on every recomposition, but its LaunchedEffect keeps a single collector running
        // for the current scope.
        activityViewModelEffect()
        LaunchedEffect(key1 = viewModel.scope) {
            // Shares the key with the event collector, so both effects restart together if
            // viewModel.scope changes.
            orderCreateBody(this@OrderComposeScreen)
        }
        showRefreshableContent(
            listScrollState = filterHolder,
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.bgColorless),
        ) {
            // OrdererInfoLazyItem adds the orderer section as its own keyed item.
            OrdererInfoLazyItem(
                ordertemporary,
                this@OrderComposeScreen,
                ordererInfo,
                ordererInfoExpanded
            ).invoke(this)
        }
    }

    /**
     * A null OrderPlace title is shown as an empty string.
     */
    @Composable
    override fun EmptyContent() {
        // Back button at the start, the page's name ("주문하기") in the middle.
        ThreeSlotBar(
            second = {
                PretendardText(
                    text = NavItem.OrderPlace.title ?: "",
                    style = AppTypography.appBarTitle,
                )
            })
    }
}
