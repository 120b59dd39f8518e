/*
 * Runs one of several click actions chosen by type, with target cast to what that type expects; a
 * mismatched type and target throws ClassCastException.
 */
package app.epoxy

import kotlin.jvm.functions.Function0
import brandi.response.DeliveryBeans
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewController

class ReviewCallback(val type: Int, val target: Any?):Function0<Any?> {

    /**
     * Wraps a plain lambda as type 2, which invokes it and returns Unit.
     */
    constructor(function: () -> Unit) : this(2, function)

    // The action run depends on type
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val model = target as PaymentMethodModel
                // When bank payment is disabled, a click on the BANK method is dropped; every
                // other method, and any method when bank is enabled, reaches clickListener.
                if (model.isBankDisabled) {
                    val paymentMethod = model.paymentMethod
                    if (paymentMethod != DeliveryBeans.PaymentInfo.PaymentMethod.BANK) {
                        model.clickListener(paymentMethod)
                    }
                } else {
                    model.clickListener(model.paymentMethod)
                }
                Unit
            }
            1 -> {
                (target as Function0<*>?)?.invoke()
                Unit
            }
            2 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> ReviewController.handleReviewClick(target as ReviewController)
        }
    }

}
