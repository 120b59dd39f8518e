/*
 * Function1 that does one of three jobs by kind, with payload as its data. Kind 0 returns the
 * payload as a nullable Result.Error. Kind 1 returns the payload list in place of the input list.
 * Other kinds give the input product list to the fragment's controller.
 */
package app.dialog.filter

import app.model.Result
import brandi.response.ProductListData
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment

class SwitchCallback(val kind: Int, private val payload: Any?) : Function1<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        // The payload is first checked as a Result and then narrowed to Result.Error, so a Result
        // of another subtype fails the second cast.
        payload as Result<*>?
        o as Result.Error?
        return payload as Result.Error?
      }
      1 -> {
        o as List<*>
        // The input must be a List, but only the payload is returned.
        return payload as ArrayList<Any?>
      }
      else -> {
        payload as CouponAvailableProductFragment
        @Suppress("UNCHECKED_CAST")
        val it = o as List<ProductListData.ProductDataBean>
        // Other kinds push the new list into the fragment's controller and return Unit.
        payload.controller.setData(it)
        return Unit
      }
    }
  }
}
