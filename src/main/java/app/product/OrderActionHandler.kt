/*
 * Runs one of two click actions chosen by kind. Kind 0 flips a Boolean state held in target. Any
 * other value treats target as a purchase-completed fragment: it shows the fragment's progress,
 * then launches a coroutine with the seller id and an order-detail query map.
 */
package app.product

import androidx.lifecycle.t1_2
import coroutine.builders.n_2
import kotlin.jvm.functions.Function0
import kr.co.quavorix.brandi_app.app.page.delivery_frag.PurchaseCompletedFragment
import app.listing.query.SearchQueryBuilder
import u0.g1_2
import app.delivery.ReviewsAvailableCoroutine

class OrderActionHandler(
    val kind: Int,
    val target: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as g1_2<Boolean>
                state.value = !state.value
            }
            else -> {
                val fragment = target as PurchaseCompletedFragment
                fragment.showProgress()
                val vm = fragment.viewModel
                val bodyMap = SearchQueryBuilder()

                // A missing seller or seller id becomes an empty string, as does a null order
                // detail number.
                val sellerId = fragment.seller?.id.orEmpty()
                val orderDetailNo = fragment.orderDetailsBean.orderDetailNo.orEmpty()

                bodyMap.put("order-detail-no", orderDetailNo)
                n_2.c(t1_2.a(vm), null, ReviewsAvailableCoroutine(vm, sellerId, bodyMap, null), 3)
            }
        }
    }
}
