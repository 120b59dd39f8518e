/*
 * Serves as a shared one-argument callback whose classId picks the body: 0 returns the owner list,
 * 1 the owner's pending mileage, and other ids clear the fragment's checkout by personal clearance
 * code.
 */
package app.compose

import android.os.Bundle
import brandi.response.UsersMileageData
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderCheckOut
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

// Several small lambdas share this class; classId selects the body.
class OrderResultHandler(
    private val classId: Int,
    private val owner: Any,
) : Function1<Any?, Any?> {
  public override operator fun invoke(value: Any?): Any? {
    return when (classId) {
      0 -> {
        owner as ArrayList<*>
      }
      1 -> {
        val bean = owner as UsersMileageData.DataBean
        value as Int
        bean.pendingMileage
      }
      else -> {
        val fragment = owner as OrderFragment
        val bundle = value as Bundle
        // A bundle lacking isResult reads as false, so nothing is cleared.
        if (bundle.getBoolean("isResult", false)) {
          fragment.orderController.parseEmptyCheckOut(OrderCheckOut.ClearanceCode.PERSONAL_CLEARANCE_CODE)
        }
        Unit
      }
    }
  }
}
