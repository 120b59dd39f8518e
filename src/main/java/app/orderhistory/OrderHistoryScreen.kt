/*
 * Shows the purchase history screen: composeContent reads the view model's current state as an
 * OrderListState and passes it, with this screen, to OrderListBuilder. The builder fills a
 * CoreLazyColumn with one card per order on a divider-coloured background, and a no-item holder
 * with a Korean empty-state title covers an empty list. The view model also serves as the
 * navigator. EmptyContent draws a titled page sheet with a back icon, and LoadingContent draws
 * only a 100dp spacer.
 */
package app.orderhistory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.base.ui.CoreLazyColumn
import app.base.list.rememberFilterRepositoryHolder
import app.model.NoItemHolderData
import app.compose2.pageSheet
import app.theme.AppColors
import analytics.payback.PaybackComponent

class OrderHistoryScreen(
    val viewModel: PbPaymentListViewModel,
    tracker: PaybackComponent
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun composeContent() {
        val context = LocalContext.current
        val listState = rememberFilterRepositoryHolder()

        // getState() must hold an OrderListState while this screen is shown; any other state type
        // makes the cast throw.
        val state = viewModel.getState() as OrderListState

        CoreLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppColors.divider, shape = RectangleShape),
            noItemData = NoItemHolderData(title = "구매내역이 없어요."),
            state = listState,
            content = OrderListBuilder(screen = this, state = state)
        )
    }

    @Composable
    override fun EmptyContent() {
        pageSheet(
            title = "구매내역",
            showBackIcon = true
        )
    }

    @Composable
    override fun LoadingContent()
    {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
