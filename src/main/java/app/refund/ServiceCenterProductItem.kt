package app.refund

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailScreen
import servicecenter.Content

@Composable
fun LazyItemScope.ServiceCenterProductItem(
    refundDetailPage: ExchangeRefundDetailScreen,
) {
    // Null service-center texts pass a null product; the item keeps no outer margin.
    val data = refundDetailPage.viewModel.session.texts.serviceCenter
    Content(
        product = data?.product,
        isLayoutMargin = false
    )
}
