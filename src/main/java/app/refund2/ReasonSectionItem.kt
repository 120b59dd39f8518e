/*
 * Builds a lazy-list item that renders the delivery payment-method list, taking the methods, the
 * deduction flag and the notice from the refund estimate.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.refund.RefundSelectionRef
import app.refund.ui.PaymentMethodList
import brandi.response.RefundEstimateData

class ReasonSectionItem(
    val section: RefundEstimateData,
    val type: SearchViewModel,
    val callbacks: RefundSelectionRef,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        // A missing refund, delivery or paymentMethod gives an empty list rather than null, while
        // a missing notice is passed on as null.
        PaymentMethodList.renderPaymentMethods(
            section.refund?.delivery?.paymentMethod
                ?: emptyList(),
        section.isUseRefundAmtDeduction,
            type,
        section.refund?.deliveryFeePaymentMethodNotice,
        callbacks
        )
    }
}
