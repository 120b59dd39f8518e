/*
 * Turns each Buy effect into a coupon order navigation carrying its product and quantity.
 */
package app.callbacks2

import app.navigation.PbNavigationEvent
import kotlinx.coroutines.flow.FlowCollector

internal class CouponBodyEventHandler : FlowCollector<BuyEffect> {
  override suspend fun emit(value: BuyEffect) {
    if (value is BuyEffect.Buy) {
      val callback = PbNavigationEvent.PbCouponOrderEvent(value.productBean, value.qty)
      callback.navigate()
    } else {
      // Any other effect throws, ending collection.
      throw NoWhenBranchMatchedException()
    }
  }
}
