package app.refund

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kr.co.quavorix.brandi_app.app.page.refund.detail.ExchangeRefundDetailScreen
import app.category3.ServiceCenterScreen

@Composable
fun LazyItemScope.ServiceCenterProductItem(
    refundDetailPage: ExchangeRefundDetailScreen,
) {
    // Without service-center texts nothing is drawn; the section keeps no divider.
    val data = refundDetailPage.viewModel.session.appPreferences.serviceCenter
    data?.product?.let { product ->
        ServiceCenterScreen(product, false)
    }
}
