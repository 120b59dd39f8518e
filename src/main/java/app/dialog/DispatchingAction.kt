/*
 * Runs one of two actions chosen by index. Index 0 forwards a confirm to a BottomSheetFragment's
 * listener. Every other index passes the first entry of a product option holder's option group,
 * with its restock-alert flag, to the holder's delivery-info model. Each action is skipped when
 * its target is null.
 */
package app.dialog

import app.epoxy.ProductOptionModel2

class DispatchingAction(private val index: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val dialog = (receiver as BottomSheetFragment).listener
                if (dialog != null) {
                    dialog.onConfirm()
                }
            }

            else -> {
                val holder = receiver as ProductOptionModel2.ProductOptionHolder
                val model = holder.deliveryInfo
                val firstItem = holder.optionGroup?.third?.firstOrNull()

                if (model != null && firstItem != null) {
                    model.onItemCheckedChanged(firstItem, holder.restockAlertOn)
                }
            }
        }
    }
}
