/*
 * Builds a lazy-list item that renders the refund amount section from the type, the refund data
 * and the estimate's point-usage section.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.refund.ui.RefundSectionContent
import brandi.response.RefundEstimateData

class PaymentItem(
    val type: SearchViewModel,
    val info: RefundEstimateData.RefundData,
    val data: RefundEstimateData,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // Only sectionUsePoint is read from data, and scope, composer and flags are unused.
        RefundSectionContent.renderRefund(type, info, data.sectionUsePoint)
    }
}
