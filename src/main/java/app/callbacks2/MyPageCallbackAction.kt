/*
 * Runs a callback returning Any, whose action is chosen by kind and whose arg is cast to that
 * kind's type. Kind 0 opens the coupon shop list for the item's brand, kind 1 returns a
 * delivery-list navigation effect for the selected order state, kind 2 opens a product, and any
 * other kind sends ClearCouponAction to the cart view model.
 */
package app.callbacks2

import cart.CartAction
import cart.CartScreen
import app.epoxy.ProductCardModel
import app.navigation.PbNavigationEvent
import app.navigation.ProductEvent2
import brandi.response.CouponShopProductsDetailData
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEffect
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageEvent

internal class MyPageCallbackAction(private val kind: Int, private val arg: Any) : () -> Any {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val detail = arg as CouponShopProductsDetailData.DataBean
        val brand = detail.brand
        val callback = PbNavigationEvent.PdCouponShopListEvent(brand.code, brand.name)
        callback.navigate()
      }
      1 -> {
        val state = arg as MyPageEvent.MyMenuEvent.OrderStateMenuSelected
        // Kind 1 is the only branch whose result is not Unit.
        return MyPageEffect.NavigateEffect.GoToDeliveryListPage(
          state.orderStateId
        )
      }
      2 -> {
        val holder = arg as ProductCardModel.ProductCardHolder
        val product = holder.product
        val model = holder.trackingEvent
        // Navigates only when both product and trackingEvent are non-null.
        if (!arrayOf<Any?>(product, model).contains(null)) {
          ProductEvent2.GoToProductActionTypeEvent(model!!, product!!, null, null).sendEvent()
        }
      }
      else -> {
        val screen = arg as CartScreen
        screen.viewModel.send(CartAction.CouponAction.ClearCouponAction)
      }
    }
    // Kinds 0, 2 and the fallback finish here, so callers get Unit from them.
    return Unit
  }
}
