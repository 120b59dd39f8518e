package app.data.mapping

import analytics.payback.PaybackComponent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.base.list.rememberFilterRepositoryHolder
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel

/**
 * Payment (coupon shop order) detail screen of the payback section, shown by PbPaymentFragment:
 * the loaded detail of [viewModel] laid out by OrderDetailLazyContent.
 */
class PaymentDetailPage(val viewModel: PaymentViewModel, tracker: PaybackComponent) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun composeContent() {
        val lazyListState = rememberFilterRepositoryHolder()
        LazyColumn(
            modifier = Modifier.background(Color.White).fillMaxSize(),
            state = lazyListState.lazyListState,
            content = OrderDetailLazyContent(viewModel, viewModel.uiState),
        )
    }
}
