/*
 * Returns a value chosen by case index, and each case ignores its argument. Case 0 returns the
 * captured message and case 1 returns the captured notice's isNew flag. Any other case registers
 * the given callback on the captured order controller and returns whatever that registration
 * returns.
 */
package app.dialog.filter

import brandi.response.UserNoticeDetail
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderController

class OrderControllerFunction(private val caseIndex: Int, private val captured: Any) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val message = captured as String
                val className = value as String
                message
            }
            1 -> {
                val notice = captured as UserNoticeDetail
                val isNew = value as Boolean
                // The returned flag comes from the notice, not from the Boolean that was passed
                // in.
                notice.isNew
            }
            else -> {
                val controller = captured as OrderController
                val callback = value as OrderController.EpoxyItemCallback
                OrderController.registerOrdererCallback(controller, callback)
            }
        }
    }
}
