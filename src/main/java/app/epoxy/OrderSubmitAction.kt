/*
 * Callback that passes a product option holder's position, option group, options and stock flag to
 * its delivery info. It does nothing while any of the three nullable values is unset.
 */
package app.epoxy

class OrderSubmitAction(
        private val state: ProductOptionModel2.ProductOptionHolder,
    ) : () -> Unit {

        override fun invoke() {
            with(state) {
                if (arrayOf(deliveryInfo, optionGroup, options).contains(null)) return
                deliveryInfo!!.onItemsChanged(
                    holderPosition,
                    optionGroup!!,
                    options!!,
                    stockVisible
                )
            }
        }
    }
