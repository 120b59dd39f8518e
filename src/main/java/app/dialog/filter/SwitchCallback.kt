package app.dialog.filter

import app.model.Result
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment

/**
 * Kinds 0 and 1 only cast o and return the payload unchanged.
 */
class SwitchCallback(val kind: Int, private val payload: Any?) : Function1<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        payload as Result?
        o as Result.Error?
        return payload as Result.Error?
      }
      1 -> {
        o as List<*>
        return payload as ArrayList<Any?>
      }
      else -> {
        payload as CouponAvailableProductFragment
        val it: List<Any?> = o as List<Any?>
        // Other kinds push the new list into the fragment's adapter and return Unit.
        payload.listAdapter().setData(it)
        return Unit
      }
    }
  }
}
