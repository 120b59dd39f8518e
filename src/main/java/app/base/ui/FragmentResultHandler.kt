/*
 * Handles events for a fragment according to kind. Kind 0 casts the event to a Pair and passes it
 * to BaseFragment.onErrorDataChanged. Any other kind treats the target as ProductFragment2 and the
 * event as a BookMarkState. When the loaded product detail has the state's product id, it sets the
 * bookmark icon and price label from that detail. It also posts the id and bookmark flag as the
 * "request_product" fragment result.
 */
package app.base.ui

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import app.databinding.MainScreenBinding
import app.main.tracking.BookMarkState
import brandi.response.BookMarkRoute
import app.ui.PriceFormatter
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2

class FragmentResultHandler(private val target: BaseFragment<*, *>, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {

            0 -> {
                BaseFragment.onErrorDataChanged(target, event as Pair<*, *>)
            }

            else -> {
                val fragment = target as ProductFragment2
                val state = event as BookMarkState
                val route = fragment.viewModel.productDetail.value as BookMarkRoute.OrderModelGroup?

                if (route != null) {
                    val productId = route.productId
                    // A state for another product, or a detail that has not loaded yet, changes
                    // nothing.
                    if (productId == state.productsId) {
                        // The bookmark flag is read from the loaded route, not from the
                        // BookMarkState.
                        val isBookmark = route.isBookmark
                        (fragment.binding as MainScreenBinding).iconSeven.isSelected = isBookmark
                        (fragment.binding as MainScreenBinding).priceLabel.text =
                            PriceFormatter.format(route.price)

                        val bundle = Bundle().apply {
                            putString("productId", productId)
                            putBoolean("isBookmark", isBookmark)
                        }
                        fragment.setFragmentResult("request_product", bundle)
                    }
                }
            }
        }
    }
}
