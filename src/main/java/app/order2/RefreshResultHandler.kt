/*
 * On a result bundle with isResult true, refreshes the main view model and has the secondary one
 * load more; otherwise it does nothing.
 */
package app.order2

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class RefreshResultHandler(
    private val fragment: OrderFragment
): (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) fragment.run {
            viewModel.refresh()
            secondaryViewModel.onLoadMore()
        }
    }
}
