/*
 * Handles a keyed Bundle result for ProductFragment2. If the view model was entered as QA_WRITE,
 * it collapses the page through SelectTabTwoCollapse in the fragment's lifecycle scope. If the
 * bundle's isResult flag is true, it sends OtherDeliveryObject to the activity view model.
 */
package app.cart.ui2

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.PageEvent
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductViewModel

class ActionHandler(private val captured: ProductFragment2) : Function2<String, Bundle, Unit> {
    override fun invoke(key: String, bundle: Bundle) {
        if (captured.viewModel.entryType == ProductViewModel.EntryType.QA_WRITE) {
            captured.lifecycleScope.launch {
                kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.SelectTabTwoCollapse(captured).collapse()
            }
            // The entry type is cleared right after launching, so later results skip the collapse.
            captured.viewModel.entryType = null
        }
        if (bundle.getBoolean("isResult", false)) {
            captured.activityViewModel.sendEvent(PageEvent.DeliveryEvent.OtherDeliveryEvent.OtherDeliveryObject)
        }
    }

}
