package app.common.compose

import app.tabs.TabViewModel
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import models.ExchangeClaim
import models.OrderClaim
import models.RefundDetail

/**
 * Every value arrives through the constructor, so there is nothing to load.
 */
class RefundSuccessViewModel(
    val orderNumber: String,
    val refundInfo: OrderClaim.Refund.Info,
    val exchangeInfo: ExchangeClaim.Info,
    val refundDetail: RefundDetail,
) : TabViewModel() {
    override fun isMainMyPage() = true

    override fun createInitialState(): PagerScreenState {
        return RefundSuccessState
    }

    override fun onClear() {
    }

    /**
     * A refresh only clears the loading flag, because the constructor data is never refetched.
     */
    override fun onLoad() {
        setLoading(false)
    }

    override fun onEvent(event: PagerScreenEvent) {
    }
}
