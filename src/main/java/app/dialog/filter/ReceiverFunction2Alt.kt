/*
 * Does the same forwarding as ReceiverFunction2: each click's data and listener reach
 * onPositionClicked, with the untyped receiver cast to BottomFilterScreen on every call.
 */
package app.dialog.filter

import app.model.ProductFilterData

// Bound reference to BottomFilterScreen.onPositionClicked
class ReceiverFunction2Alt(private val receiver: Any) : (ProductFilterData, ChangeReceiptClickListener) -> Unit {
    override fun invoke(p0: ProductFilterData, p1: ChangeReceiptClickListener) {
        BottomFilterScreen.onPositionClicked(receiver as BottomFilterScreen, p0, p1)
    }
}
