/*
 * Dispatches on kind. Kind 0 turns the order-filter screen's result Bundle into a
 * ChangeOrderProductFilter action on the pager's view model, and kind 1 reads the selected
 * category options from a ProductFilter. Kind 2 returns the receiver, and any other kind sends a
 * typed email TextFieldValue to the order screen's view model.
 */
package app.ui.compose

import android.os.Bundle
import app.filter.ProductFilter
import app.order.compose2.OrderComposeScreen
import app.order.compose2.OrdererEvent
import androidx.compose.ui.text.input.TextFieldValue

class CategoryResultHandler(
    val kind: Int,
    val receiver: Any,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                var bundle = value as Bundle
                
                // Nothing is sent unless isResult is true and a productFilter is parceled.
                if (bundle.getBoolean("isResult", false)) {
                    val filter = bundle.getParcelable<ProductFilter>("productFilter")
                    filter?.let {
                        (receiver as CategoryPagerScreen).viewModel.sendEvent(FilterAction.ProductFilterChange.ChangeOrderProductFilter(it))
                    }
                }
                return Unit
            }
            1 -> {
                // The option values selected in the filter's category part.
                return (receiver as ProductFilter).categoryFilter.selectedOptionList
            }
            2 -> return receiver
            else -> {
                val screen = receiver as OrderComposeScreen
                val value = value as TextFieldValue
                screen.viewModel.sendEvent(OrdererEvent.OrdererInputEvent.OrdererEmailEvent(value))
                return Unit
            }
        }
    }
}
