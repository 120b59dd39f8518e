/*
 * Collects the cart entries to delete for one tapped product, then opens a two-button confirm
 * dialog that carries them with the CART_DELETE_PRODUCT action. Because an instance is a
 * no-argument function, it can be passed directly as a click handler.
 */
package app.cart.ui2

import app.consent2.DialogBuilder
import app.mapping.NoticeDetailBuilder
import app.navigation.DialogEvent
import brandi.response.ProductPage

class CartDeleteAction(
    val item: ProductPage.CartData.CartProductGroup.CartProduct,
    val itemsProvider: ProductPage.CartData.CartProductGroup,
    val launcher: NoticeDetailBuilder,
) : () -> Unit {
    override fun invoke() {
        val deleteItems = buildList {
            // Every group entry sharing the tapped product code is deleted only when the product
            // is both grouped and group-wide; otherwise only the tapped entry is deleted.
            if (item.isGrouped && item.appliesToGroup) {
                val grouped = itemsProvider.products()
                    .filter { item.productCode == it.productCode }
                addAll(grouped.map { it.toDeleteItem() })
            } else {
                add(item.toDeleteItem())
            }
        }
        val params = DialogBuilder.ConfirmDialogParams(
            bodyText = "정말 삭제하시겠습니까?",
            startButtonText = "확인",
            endButtonText = "취소",
            dismissOnOutsideTouch = true,
            action = DialogBuilder.LoginDialogEvents.LoginAction.CART_DELETE_PRODUCT,
            deleteItems = deleteItems,
        )
        DialogEvent.GoToTwoButtonDialogEvent(params, launcher).dispatch()
    }
}
