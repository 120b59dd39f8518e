package app.page.review

import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderViewModel

/**
 * A payment check that failed when the pay button was pressed (OrderViewModel.paymentTypeEvent):
 * each code is explained as DispatchLambda explains the matching PaymentFailReason (a disabled
 * or missing pay method, an unregistered fast pay, an invalid cash receipt, the phone and PG
 * minimum amounts, a negative total). A null code does nothing.
 */
class PaymentTypeObserver(val fragment: OrderFragment, val kind: Int) : (OrderViewModel.PaymentFailCode?) -> Unit {
    override fun invoke(code: OrderViewModel.PaymentFailCode?) {
        val reason = when (code ?: return) {
            OrderViewModel.PaymentFailCode.DISABLED_FAST_PAY -> OrderViewModel.PaymentFailReason.NO_PAYMENT_METHOD
            OrderViewModel.PaymentFailCode.EMPTY_FAST_PAY -> OrderViewModel.PaymentFailReason.QUICK_PAY_NOT_REGISTERED
            OrderViewModel.PaymentFailCode.INVALID_CASH_RECEIPT -> OrderViewModel.PaymentFailReason.EMPTY_CASH_RECEIPT
            OrderViewModel.PaymentFailCode.PHONE -> OrderViewModel.PaymentFailReason.PHONE_MIN_AMOUNT
            OrderViewModel.PaymentFailCode.PRICE_LACK -> OrderViewModel.PaymentFailReason.PG_MIN_AMOUNT
            OrderViewModel.PaymentFailCode.TOTAL_PRICE -> OrderViewModel.PaymentFailReason.INVALID_AMOUNT
        }
        DispatchLambda(3, fragment).invoke(reason)
    }
}
