/*
 * Calling this bound function reference with a product and its seller sends an
 * UpdateSelectedStatus product action, carrying both, to the cart view model of its CartScreen
 * receiver.
 */
package cart

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.design_system.domain.brandi.model.response.CartListData

class CartSelectionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<CartListData.DataBean.SellersBean.ProductsBean, CartListData.DataBean.SellersBean, Unit> {
    /**
     * Arguments arrive product first, then seller, matching the signature string
     * CartProductItemContent gives this reference.
     */
    override fun invoke(productsBean: CartListData.DataBean.SellersBean.ProductsBean, sellersBean: CartListData.DataBean.SellersBean) {
        (receiver as CartScreen).cartViewModel.sendIntent(CartIntent.ProductAction.UpdateSelectedStatus(productsBean, sellersBean))
    }
}
