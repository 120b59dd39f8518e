package app.epoxy

import app.base.ui.ViewBindingHolder
import app.dialog.ActionHandler
import app.dialog.postDelayedAction
import brandi.response.CouponModels.Coupon
import brandi.response.ProductPage.CartData.CartProductGroup
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderProductBinding

/**
 * Holder of a product row of the order sheet. Its click action reads product, selections and
 * onProductClick from the last bind when it fires.
 */
class OrderProductHolder : ViewBindingHolder<EpoxyItemOrderProductBinding>(EpoxyItemOrderProductBinding::bind) {
    var product: CartProductGroup.CartProduct? = null
    var store: CartProductGroup? = null
    var onProductClick: ((CartProductGroup.CartProduct) -> Unit)? = null

    /** The coupon chosen for each product of the order, null while no coupon can be chosen. */
    var selections: HashMap<CartProductGroup.CartProduct, Coupon?>? = null

    override fun initView() {
        // A tap on the coupon area asks for the product's coupon to be chosen.
        binding.couponContainer.postDelayedAction(1000L, ActionHandler(2, this))
    }
}
