/*
 * Wraps a captured dialog, data object or event as function objects so callers can pass them where
 * a lambda is expected, such as result listeners or state reducers. Only the bundle handler reads
 * its argument; the other three ignore their input and return a value taken from what they
 * captured.
 */
package app.refund

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.ui.PagerScreenEvent
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options.ProductOptionDialogFragment
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import brandi.response.BookmarkMainData
import brandi.response.OrderRequestCancelData.DataBean.BanksBean
import analytics.payback.NavItem

// 상품 처리 핸들러
class ProductNPayBuyActionHandler(private val fragment: ProductOptionDialogFragment) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Passes the bundle on together with NavItem.ProductNPayBuy, so the dialog receives it
        // alongside that navigation item.
        fragment.handleResult(bundle, NavItem.ProductNPayBuy)
    }
}

// 복원된 상품 리스트 처리 핸들러
class FromRecoveredProductsHandler(private val recommendedProductUiState: BookmarkMainData.Data) :
    (List<*>) -> List<*> {
    override fun invoke(recoveredState: List<*>): List<*> {
        val recommendedSellers = recommendedProductUiState.recommendedSellers
        // Returns an empty list when recommendedSellers or its newProducts is null.
        return recommendedSellers?.newProducts ?: emptyList<BookmarkMainData.Data.Thumbnail>()
    }
}

// 환불 진행 핸들러
class RefundActionHandler(private val data: RefundRequestType) :
    (RefundRequestType?) -> RefundRequestType {
    /**
     * Ignores the previous state and always returns the captured type, so it acts as a reducer
     * that sets a fixed value.
     */
    override fun invoke(state: RefundRequestType?): RefundRequestType = data
}

class BankSelectActionHandler(private val event: PagerScreenEvent) :
    (BanksBean) -> BanksBean {
    override fun invoke(bean: BanksBean): BanksBean {
        // The cast throws ClassCastException unless the event is an
        // ExchangeRefundAction.InputAction.SelectBank.
        return (event as ExchangeRefundAction.InputAction.SelectBank).bankData
    }
}
