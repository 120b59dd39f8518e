/*
 * Packs one tapped cart product, or every entry sharing its product code, into a CartBodyList and
 * hands it to onSubmit, which does any sending. Like the delete action, an instance is a
 * no-argument function that can serve as a click handler.
 */
package app.cart.ui2

import brandi.response.ProductPage
import kr.co.quavorix.design_system.domain.brandi.model.request.CartBodyList

class CartSubmitAction(
    val item: ProductPage.CartData.CartProductGroup.CartProduct,
    val itemsProvider: ProductPage.CartData.CartProductGroup,
    val onSubmit: (CartBodyList) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val body = CartBodyList().apply {
            // Unlike deletion, only appliesToGroup is checked here, not isGrouped. Each matching
            // entry becomes one CartItem with its own product number, option number, quantity and
            // product code, and both boolean arguments false.
            if (item.appliesToGroup) {
                itemsProvider.products()
                    .filter { item.productCode == it.productCode }
                    .forEach { groupItem ->
                        carts.add(
                            CartBodyList.CartItem(
                                groupItem.productNo,
                                groupItem.optionNo,
                                groupItem.quantity(),
                                false,
                                false,
                                groupItem.productCode,
                            )
                        )
                    }
            } else {
                carts.add(
                    CartBodyList.CartItem(
                        item.productNo,
                        item.optionNo,
                        item.quantity(),
                        false,
                        false,
                        item.productCode,
                    )
                )
            }
        }
        onSubmit(body)
    }
}
