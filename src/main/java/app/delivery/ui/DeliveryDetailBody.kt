package app.delivery.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import kr.co.quavorix.brandi_app.app.base.database.table.AppPreferences

/**
 * The order detail list: the delivery groups with their items (DeliverySections), the delivery
 * address, the payment summary (with the deposit details while the payment has a deposit
 * account) and the customer center. The detail's own items draw nothing before it has loaded.
 */
fun LazyListScope.DeliveryDetailBody(screen: DeliveryDetailScreen) {
    item {
        // DeliverySections reads the groups of fieldStyle, so it runs only once fieldStyle is there.
        val detail = screen.readSingle(screen.viewModel.state.deliveryDetailData)
        if (detail?.fieldStyle != null) {
            DeliverySections(screen, detail).invoke(currentComposer, 0)
        }
    }
    item {
        screen.readSingle(screen.viewModel.state.deliveryDetailData)?.fieldStyle?.let {
            DeliveryInfoItem(it)
        }
    }
    item {
        screen.readSingle(screen.viewModel.state.deliveryDetailData)?.fieldStyle?.let {
            PaymentInfoItem(it, screen, it.couponDiscount + it.pointDiscount, !it.paymentInfo?.account.isNullOrEmpty())
        }
    }
    item {
        // The customer center texts are the ones the order list saved (service_center).
        screen.getKoin().get<AppPreferences>().getServiceCenter()?.product?.let {
            ServiceCenterItem(screen, it)
        }
    }
}

/** The top bar title: the guest or member order-detail title (OrderDetailTitle). */
@Composable
fun DeliveryDetailScreen.DeliveryDetailTitle() {
    OrderDetailTitle(this).invoke(currentComposer, 0)
}
