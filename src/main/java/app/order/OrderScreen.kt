/*
 * Hosts the order screen. It reads ScreenState from the product list view model, renders the
 * coupon list through OrderListBuilder, and shows the sort sheet dialog while a saved flag is set.
 * The same flag is handed to the builder so the count header can open the sheet. The sheet sends
 * its choice back to the view model through launchEvent.
 */
package app.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.base.ui.BaseComposeScreen
import app.base.ui.CoreLazyColumn
import app.base.list.rememberFilterRepositoryHolder as rememberCoreLazyListState
import app.base.ui.BaseMviViewModel
import app.base.ui.PagerScreenEvent
import analytics.payback.PaybackComponent
import app.model.NoItemHolderData
import app.theme.AppColors

class OrderScreen(
    val viewModel: ProductListViewModel,
    tracker: PaybackComponent,
) : BaseComposeScreen() {
    override fun getNavigator(): BaseMviViewModel = viewModel

    /** Sends a screen event (an order change) to the view model. */
    fun launchEvent(event: PagerScreenEvent) = viewModel.sendEvent(event)

    /**
     * Wraps the sort sheet in a dialog. onDismiss is used both for system dismiss requests, such
     * as back, and for the sheet's own taps.
     */
    @Composable
    fun showOrderSheet(
        selectedOrder: SortOption,
        list: List<SortOption>,
        onDismiss: () -> Unit,
    ) {
        // Platform default width is turned off so the sheet's backdrop can span the full window
        // width instead of the default dialog width.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            )
        ) {
            OrderSheetContent(
                onDismiss, list, selectedOrder, this@OrderScreen
            )
        }
    }

    @Composable
    override fun composeContentWithFlags() {
        Content()
    }

    @Composable
    override fun composeContent() {
        val stateHolder = viewModel.stateHolder
        val lazyListState = rememberCoreLazyListState()

        // rememberSaveable keeps the sheet open across recreation, such as rotation. The flag
        // starts as false, so the sheet is hidden on first entry.
        val dialogVisible = rememberSaveable { mutableStateOf(false) }

        if (dialogVisible.value) {
            // The selected order and the option list are resolved again on each recomposition
            // while the sheet is shown, so it reflects the latest state.
            showOrderSheet(
                selectedOrder = stateHolder.selectedOrder.resolveValue(this),
                list = stateHolder.orderList.resolveList(this),
                onDismiss = { dialogVisible.value = false }
            )
        }

        CoreLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.divider, RectangleShape),
            noItemData = NoItemHolderData("쿠폰이 없습니다."),
            state = lazyListState,
            content = OrderListBuilder(this, stateHolder, dialogVisible),
        )
    }
}
