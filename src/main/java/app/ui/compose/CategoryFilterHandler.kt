/*
 * Relays the default-filter screen's result to the category pager's view model, and for any kind
 * but 0 just returns the receiver.
 */
package app.ui.compose

import android.os.Bundle
import app.filter.ProductFilter

class CategoryFilterHandler(
    val receiver: Any,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val bundle = value as Bundle
                // Without the isResult flag, or with no filter parceled, nothing is sent.
                if (bundle.getBoolean("isResult", false)) {
                    val filter = bundle.getParcelable<ProductFilter>("productFilter")
                    filter?.let {
                        (receiver as CategoryPagerScreen).viewModel.sendEvent(FilterAction.ProductFilterChange.ChangeDefaultFilter(it))
                    }
                }
                return Unit
            }
            else -> return receiver
        }
    }
}
