/*
 * Click action for a delivered product. A deleted product shows a snackbar, and any other product
 * sends a navigation event carrying its id as NonBlankText. Without delivery info it does nothing.
 */
package app.epoxy

import app.navigation.ProductEvent2
import app.proto.NonBlankText
import app.util.showContextSnackbar
import kr.co.quavorix.brandi_app.databinding.PaymentBinding

class ProductTapAction(
        private val state: DeliveryProductModel.DeliveryProductHolder,
        private val binding: PaymentBinding,
    ) : () -> Unit {

        override fun invoke() {
            val info = state.deliveryInfo
            if (arrayOf(info).contains(null)) return

            if (info!!.isDeleted) {
                binding.clProduct.context.showContextSnackbar("삭제된 상품입니다.")
                return
            }

            val e = NonBlankText(info.productId)
            info.productId.toString()
            ProductEvent2.GoToProductEventNameEvent(e).sendEvent()
        }
    }
