/*
 * Calling this bound function reference with a CartBodyList sends an ApplyCartBody cart action to
 * the cart view model of its CartScreen receiver.
 */
package cart

import kotlin.jvm.internal.FunctionReferenceImpl
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList

class CartBodyReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<CartBodyList, Unit> {
    /**
     * A receiver that is not a CartScreen throws ClassCastException here.
     */
    override fun invoke(cartBodyList: CartBodyList) {
        (receiver as CartScreen).cartViewModel.sendIntent(CartIntent.CartAction.ApplyCartBody(cartBodyList))
    }
}
