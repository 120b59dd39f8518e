/*
 * Dispatches on kind. Kind 0 applies a bank picked in a result bundle to the cancel price view
 * model. Kind 1 returns the target, and kind 2 returns a sub-reason from a pager event. Other
 * kinds return a bookmark data's new-product thumbnails.
 */
package app.order.actions

import android.os.Bundle
import app.base.ui.PagerScreenEvent
import kr.co.quavorix.brandi_app.app.page.delivery_frag.cancel.OrderCancelPriceFragment
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundAction
import brandi.response.BookmarkMainData
import brandi.response.OrderRequestCancelData

class SwitchFunction1(
    val kind: Int,
    val target: Any
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as OrderCancelPriceFragment
                val bundle = p1 as Bundle
                // Both a true isResult and a non-null selectedBank are needed; otherwise the
                // selected bank stays as it was.
                if (bundle.getBoolean("isResult", false)) {
                    val selectedBank =
                        bundle.getParcelable<OrderRequestCancelData.DataBean.BanksBean>("selectedBank")
                    if (selectedBank != null) {
                        fragment.viewModel.selectedBankLive.value = selectedBank
                    }
                }
                return Unit
            }
            1 -> return target
            2 -> {
                val event = target as PagerScreenEvent
                // p1 is ignored, and the sub-reason comes from the SelectSubReasonData event.
                val subReason = (event as ExchangeRefundAction.InputAction.SelectSubReasonData).subReasonData
                return subReason
            }
            else -> {
                val data = target as BookmarkMainData.Data
                // Null bookmarked sellers yield an empty list, so the result is never null.
                return data.bookmarkedSellers?.newProducts ?: emptyList<BookmarkMainData.Data.Thumbnail>()
            }
        }
    }
}
