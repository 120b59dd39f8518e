package kr.co.quavorix.brandi_app.app.page.refund.detail

import analytics.payback.PaybackComponent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.base.ui.BaseComposeScreen
import app.base.ui.BaseMviViewModel
import app.refund.RefundDetailLazyContent
import brandi.response.BookMarkRoute
import kr.co.quavorix.brandi_app.app.page.MainViewModel

/**
 * 교환/환불 요청 상세: the requested product with its seller, the request's details and the
 * service center's contact, one under the other (RefundDetailLazyContent). The view model's
 * loading drives the page's loading indicator.
 */
class ExchangeRefundDetailScreen(
    tracker: PaybackComponent,
    val viewModel: ExchangeRefundDetailViewModel,
    val activityViewModel: MainViewModel,
) : BaseComposeScreen() {

    override fun getNavigator(): BaseMviViewModel = viewModel

    @Composable
    override fun composeContent() {
        // The seller arrives through the fragment's arguments; a missing one is passed on as null.
        val seller = viewModel.sellerData as? BookMarkRoute.Seller
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = RefundDetailLazyContent(this, viewModel.uiState, seller),
        )
    }
}
