package app.cart.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.base.ui.PagerScreenState

/**
 * The order page's body: the payment summary of the loaded order, once loadData has stored one.
 */
@Composable
fun PbOrderContent(state: PagerScreenState, screen: PbOrderPaymentItem) {
    val order = screen.readSingle((state as CouponState).couponData)
    LazyColumn {
        if (order != null) item { PaymentSummaryItem(order)(this) }
    }
}
