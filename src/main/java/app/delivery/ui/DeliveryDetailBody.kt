package app.delivery.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The order detail list: the delivery groups with their items (DeliverySections), the delivery
 * address and the payment summary (with the deposit details while the payment has a deposit
 * account). The items draw nothing before the detail has loaded.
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
}

/** The top bar title: the guest or member order-detail title (OrderDetailTitle). */
@Composable
fun DeliveryDetailScreen.DeliveryDetailTitle() {
    OrderDetailTitle(this).invoke(currentComposer, 0)
}
