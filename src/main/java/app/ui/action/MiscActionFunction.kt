/*
 * Three unrelated callbacks are selected by kind. Kind 0 returns the size of the view model's
 * current inquiry list. Kind 1 opens the Instagram page only when the result bundle has isResult
 * set to true. Any other kind stores an Int, or null, as the fragment's lastTrackedId before
 * calling printTracker.
 */
package app.ui.action

import android.os.Bundle
import app.page.inquiry.ProductDetailFragment
import ui.productinfo.ProductInfoScreen

// Each kind is a separate lambda sharing this class.
class MiscActionFunction(private val kind: Int, private val target: Any?) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val viewModel = target as ItemListViewModel
                return viewModel.getState(viewModel.stateFlow.inquiriesListData).size
            }
            1 -> {
                val screen = target as ProductInfoScreen
                val bundle = value as Bundle
                if (bundle.getBoolean("isResult", false)) {
                    screen.openInstagramPage()
                }
                return Unit
            }
            else -> {
                val fragment = target as ProductDetailFragment
                fragment.lastTrackedId = value as Int?
                fragment.printTracker()
                return Unit
            }
        }
    }
}
