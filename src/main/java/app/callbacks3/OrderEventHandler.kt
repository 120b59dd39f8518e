/*
 * Turns a one-argument callback into one of four results, chosen by kind, with the captured object
 * cast to match. Kind 0 sends SelectAge to the filter dispatcher, and kind 1 returns a mileage
 * figure. Kind 2 updates the cart view model's state and returns its resolved seller list, and any
 * other kind may start a checkout parse from a result Bundle.
 */
package app.callbacks3

import android.os.Bundle
import app.cart.CartViewModel
import app.category4.ResultBundleHandler
import brandi.response.FilterEntity
import brandi.response.UsersMileageData
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderConstants
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kotlin.jvm.functions.Function1

class OrderEventHandler(
    private val kind: Int,
    private val captured: Any,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val screen = captured as BrandPickFilterViewModel
                val entity = p1 as FilterEntity
                screen.dispatcher.sendEvent(FilterAction.FilterSelectAction.SelectAge(entity))
                return Unit
            }
            1 -> {
                val dataBean = captured as UsersMileageData.DataBean
                // p1 must be an Int or the cast throws, but the returned value is always the same
                // extinctionMileage, whatever that number is.
                p1 as Int
                return dataBean.extinctionMileage
            }
            2 -> {
                val viewModel = captured as CartViewModel
                val list = p1 as List<*>
                val cartState = viewModel.flows
                // The update uses isEmptyCart from flows with ResultBundleHandler kind 1, and it
                // runs before allSellerList is read.
                viewModel.updateState(cartState.isEmptyCart, ResultBundleHandler(1, viewModel))
                return cartState.allSellerList.resolveValue(viewModel)
            }
            else -> {
                val fragment = captured as OrderFragment
                val bundle = p1 as Bundle
                // A Bundle without the "isResult" key counts as false, so nothing runs.
                if (bundle.getBoolean("isResult", false)) {
                    fragment.viewModel()
                        .parseEmptyCheckOut(OrderConstants.CheckOutType.PERSONAL_CLEARANCE_CODE)
                }
                return Unit
            }
        }
    }
}
